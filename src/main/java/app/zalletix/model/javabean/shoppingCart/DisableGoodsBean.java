package app.zalletix.model.javabean.shoppingCart;

/**
 * Cart goods that can no longer be bought.
 */
public class DisableGoodsBean {
}
