/*
 * Pairs a total with this page's coupon list, each coupon an id and a name. The list getter
 * returns the field itself, which stays null unless something sets it.
 */
package app.zalletix.model.javabean.coupon;

import java.util.List;

/** One page of the customer's coupons. */
public class NewCouponBean {
    private int total;
    private List<Coupon> couponList;

    public int getTotal() {
        return total;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public static class Coupon {
        private String couponId;
        private String couponName;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }
    }
}
