package app.zalletix.view.customer.scanbuy;

/**
 * The move into the cart that the scan screen plays when goods are added.
 */
public class ScanBuyAnim {
}
