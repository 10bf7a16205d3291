/*
 * Read-only holder for a single code string, null until filled.
 */
package app.zalletix.model.javabean.customer;

/**
 * The customer's member code.
 */
public class CustomerCodeBean {
    private String customerCode;

    public String getCustomerCode() {
        return customerCode;
    }
}
