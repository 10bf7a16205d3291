/*
 * Holds the scan-pay state, meant to be one of the four STATE constants, along with the payment
 * code, the QR and bar code image URLs and the account amount.
 */
package app.zalletix.model.javabean.pay;

/**
 * The customer's scan-pay state and, when open, the code to show.
 */
public class ScanPayCodeBean {
    public static final int STATE_OPEN = 1;
    public static final int STATE_CUSTOMER_NOT_OPEN = 2;
    public static final int STATE_SELLER_NOT_OPEN = 3;
    public static final int STATE_DEVICE_NOT_BOUND = 4;

    /**
     * Compare this against the STATE constants; Java's default of 0 matches none of them if the
     * answer leaves it out.
     */
    private int scanPayState;
    private String paymentCode;
    private String qrCodeUrl;
    private String barCodeUrl;
    private String accountAmount;

    public int getScanPayState() {
        return scanPayState;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public String getAccountAmount() {
        return accountAmount;
    }
}
