/*
 * Read-only pair of an Alipay account and its holder's name, the target of a refund.
 */
package app.zalletix.model.javabean.order;

/** The account a refund goes to. */
public class RefundAccountBean {
    private String alipayAccount;
    private String alipayUserName;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayUserName() {
        return alipayUserName;
    }
}
