package app.zalletix.model.javabean.customer;

/** The recharge order to pay. */
public class OnlineRechargeDataBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
