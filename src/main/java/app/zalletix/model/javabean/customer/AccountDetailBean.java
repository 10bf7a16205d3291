/*
 * Pairs a total with this page's records, each an amount and a creation time kept as strings;
 * amounts stay text, so any arithmetic needs parsing first.
 */
package app.zalletix.model.javabean.customer;

import java.util.List;

/** One page of consumption or recharge records. */
public class AccountDetailBean {
    private int total;
    private List<Record> list;

    public int getTotal() {
        return total;
    }

    public List<Record> getList() {
        return list;
    }

    public static class Record {
        private String amount;
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
