package app.zalletix.view.shoppingcart;

/**
 * Posted when the cart was emptied by an order; the main screen goes to its first tab.
 */
public class CartResetEvent {
}
