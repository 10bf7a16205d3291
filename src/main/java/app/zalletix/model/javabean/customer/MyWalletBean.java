/*
 * Read-only holder of the balance, kept as text rather than as a number.
 */
package app.zalletix.model.javabean.customer;

/** The customer's wallet. */
public class MyWalletBean {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
