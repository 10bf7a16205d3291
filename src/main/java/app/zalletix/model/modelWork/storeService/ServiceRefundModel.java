/*
 * Forwards service refund requests to the shared ApiClient, with arguments passed unchanged and
 * answers delivered through the callback. Refund info is looked up either by order id or by an
 * existing refund's money id. A new refund is applied for by order id, while a change is addressed
 * by money id.
 */
package app.zalletix.model.modelWork.storeService;

import app.zalletix.api.ApiClient;

import com.u1city.module.common.RequestCallback;

/** Refund info of a service order, and applying for or changing a refund. */
public class ServiceRefundModel {

    public void getServiceRefundInfoByOrderId(String orderId, String customerId, RequestCallback cb) {
        ApiClient.getInstance().getServiceRefundInfoByOrderId(orderId, customerId, cb);
    }

    public void getServiceRefundInfoByMoneyId(String moneyId, RequestCallback cb) {
        ApiClient.getInstance().getServiceRefundInfoByMoneyId(moneyId, cb);
    }

    public void submitApplyServiceRefund(String orderId, String customerId, String customerName, String reason, String reasonId, String money,
                                         String contactNumber, String contactUsername, String availableBalance, RequestCallback cb) {
        ApiClient.getInstance().submitApplyServiceRefund(orderId, customerId, customerName, reason, reasonId, money, contactNumber,
                contactUsername, availableBalance, cb);
    }

    /**
     * Takes the same fields as an application, except that the refund is named by moneyId and no
     * availableBalance is sent.
     */
    public void submitModifyServiceRefund(String moneyId, String customerId, String customerName, String reason, String reasonId, String money,
                                          String contactNumber, String contactUsername, RequestCallback cb) {
        ApiClient.getInstance().submitModifyServiceRefund(moneyId, customerId, customerName, reason, reasonId, money, contactNumber,
                contactUsername, cb);
    }
}
