package app.zalletix.view.pay.scanPay;

/**
 * Posted when a scan payment went through, so the code screens close.
 */
public class ScanPayFinishEvent {
}
