/*
 * Lists the recharge choices, each pairing an id with an amount kept as text; all fields are
 * read-only and stay null unless set from outside.
 */
package app.zalletix.model.javabean.customer;

import java.util.List;

/** The online recharge options. */
public class OnlineRechargeBean {
    private List<Option> rechargeList;

    public List<Option> getRechargeList() {
        return rechargeList;
    }

    public static class Option {
        private String rechargeId;
        private String amount;

        public String getRechargeId() {
            return rechargeId;
        }

        public String getAmount() {
            return amount;
        }
    }
}
