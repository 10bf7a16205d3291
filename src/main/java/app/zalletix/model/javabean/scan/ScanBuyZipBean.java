package app.zalletix.model.javabean.scan;

/**
 * Scan-to-buy statistics and stores, loaded together.
 */
public class ScanBuyZipBean {
}
