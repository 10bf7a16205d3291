package app.zalletix.view.pay.scanPay;

/**
 * Posted when a scan payment went through, so the bar code screen closes.
 */
public class ScanPayFinishEvent {
}
