/*
 * Holds one service order's fields, of which only sId and serviceId have getters; the other fields
 * have no accessor.
 */
package app.zalletix.model.javabean.storeService;

/** One service order. */
public class ServiceOrderDetailBean {
    private String orderId;
    private String serviceName;
    private String storeName;
    private int orderState;
    private String sId;
    private String serviceId;

    public String getSId() {
        return sId;
    }

    public String getServiceId() {
        return serviceId;
    }
}
