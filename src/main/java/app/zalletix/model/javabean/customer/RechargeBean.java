package app.zalletix.model.javabean.customer;

/** A recharge card: its value, and the balance after it is used. */
public class RechargeBean {
    private String cardNo;
    private String amount;
    private String balance;

    public String getCardNo() {
        return cardNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }
}
