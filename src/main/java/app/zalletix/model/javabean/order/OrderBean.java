package app.zalletix.model.javabean.order;

/** An order in the order detail answer's "orderList". */
public class OrderBean {
    private String orderId;
    private String orderNo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
