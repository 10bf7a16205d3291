/*
 * Pairs a total with a page of orders. Each order exposes its orderId and moneyId, while
 * serviceName and the total have no getter.
 */
package app.zalletix.model.javabean.storeService;

import java.util.List;

/** A page of service orders or refunds. */
public class ServiceOrderListBean {
    private int total;
    private List<Order> orderList;

    public List<Order> getOrderList() {
        return orderList;
    }

    public static class Order {
        private String orderId;
        private String moneyId;
        private String serviceName;

        public String getOrderId() {
            return orderId;
        }

        public String getMoneyId() {
            return moneyId;
        }
    }
}
