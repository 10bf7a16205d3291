package app.zalletix.model.javabean.storeService;

/** A bookable service SKU. */
public class ServiceSkuInfoBean {
    private String skuId;
    private String price;
}
