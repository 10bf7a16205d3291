/*
 * Read-only pair of the amount added and a balance, both kept as text.
 */
package app.zalletix.model.javabean.customer;

/** A finished recharge. */
public class OnlineRechargeSuccessBean {
    private String amount;
    private String balance;

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }
}
