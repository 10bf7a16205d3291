package app.zalletix.model.javabean.productDetail;

/**
 * The SKU of a scanned product: item, title, price and stock.
 */
public class ProSkuInfoBean {
    private String itemId;
    private String title;
    private String price;
    private int stock;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }
}
