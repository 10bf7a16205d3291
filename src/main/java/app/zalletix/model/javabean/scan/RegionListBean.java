package app.zalletix.model.javabean.scan;

/**
 * The regions of a city, for scan-to-buy.
 */
public class RegionListBean {
}
