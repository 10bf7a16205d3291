package app.zalletix.model.javabean.storeService;

/** A paid service as the success page shows it. */
public class ServiceSuccessInfoBean {
    private String serviceName;
    private String serviceTime;
    private String storeName;
}
