/*
 * Pairs a total with exchange records, each a coupon name, a points value and an exchange time,
 * all kept as text.
 */
package app.zalletix.model.javabean.integral;

import java.util.List;

/** A page of points exchange records. */
public class ExchangeRecordList {
    private int total;
    private List<Record> exchangeRecordList;

    public static class Record {
        private String couponName;
        private String point;
        private String exchangeTime;
    }
}
