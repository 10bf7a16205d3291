package app.zalletix.model.javabean.scan;

/**
 * The customer's scan-to-buy cart figures.
 */
public class StatisticsBean {
}
