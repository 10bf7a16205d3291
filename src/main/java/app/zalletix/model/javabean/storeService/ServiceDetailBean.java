package app.zalletix.model.javabean.storeService;

/** A store service as its detail page shows it. */
public class ServiceDetailBean {
    private String serviceName;
    private String price;
    private int isCollect;
}
