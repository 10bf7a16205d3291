/*
 * Pairs a total with this page's exchange items; each item names a coupon by id and name and gives
 * its price in points.
 */
package app.zalletix.model.javabean.integral;

import java.util.List;

/** A page of the points exchange list (the points paradise). */
public class IntegralExchangePageBean {
    private int total;
    private List<ExchangeItem> exchangeList;

    public int getTotal() {
        return total;
    }

    public List<ExchangeItem> getExchangeList() {
        return exchangeList;
    }

    public static class ExchangeItem {
        private String couponInfoId;
        private String couponName;
        /**
         * An int here, while ExchangeRecordList and IntegralTaskListBean keep points as text.
         */
        private int point;

        public String getCouponInfoId() {
            return couponInfoId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getPoint() {
            return point;
        }
    }
}
