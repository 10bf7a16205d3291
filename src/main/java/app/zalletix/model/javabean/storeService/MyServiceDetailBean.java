package app.zalletix.model.javabean.storeService;

/** One service the customer bought. */
public class MyServiceDetailBean {
    private String serviceName;
    private String serviceCode;
    private String storeName;
    private String price;
}
