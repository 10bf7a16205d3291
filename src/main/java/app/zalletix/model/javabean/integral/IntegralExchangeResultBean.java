package app.zalletix.model.javabean.integral;

/** The answer to a points exchange. */
public class IntegralExchangeResultBean {
    private String couponInfoId;
    private int point;
}
