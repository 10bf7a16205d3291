package app.zalletix.model.javabean.scan;

/**
 * The stores near the customer that sell by scanning.
 */
public class ShopListBean {
}
