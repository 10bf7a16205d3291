package app.zalletix.model.javabean.storeService;

/** One service order. */
public class ServiceOrderDetailBean {
    private String orderId;
    private String serviceName;
    private String storeName;
    private int orderState;
}
