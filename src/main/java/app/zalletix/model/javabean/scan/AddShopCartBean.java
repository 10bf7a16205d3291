package app.zalletix.model.javabean.scan;

/**
 * The answer to adding a scanned product to the cart: the cart's item count.
 */
public class AddShopCartBean {
    private int cartNum;

    public int getCartNum() {
        return cartNum;
    }
}
