package app.zalletix.model.javabean.storeService;

/** The answer to a booking. */
public class ServiceOrderBean {
    private String orderId;
    private String manageAssignedId;

    public String getManageAssignedId() {
        return manageAssignedId;
    }
}
