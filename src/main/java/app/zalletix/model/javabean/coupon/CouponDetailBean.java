package app.zalletix.model.javabean.coupon;

/** A coupon offered for points. */
public class CouponDetailBean {
    private String couponInfoId;
    private String couponName;
    private int point;
    private String endTime;
}
