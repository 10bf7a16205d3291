/*
 * Forwards the steps of booking a store service to the shared ApiClient, and each step answers
 * through its callback. The steps are listing staff for a service, date and start time; checking a
 * chosen slot; and submitting the order. No call order is enforced here.
 */
package app.zalletix.model.modelWork.storeService;

import app.zalletix.api.ApiClient;

import com.u1city.module.common.RequestCallback;

/** Booking a store service. */
public class ServiceSubmitModel {

    public void submitOrder(String customerId, String shopId, String sId, String date, String beginTime, String endTime, String number,
                            String peopleId, String remark, String contact, String contactPhone, RequestCallback cb) {
        ApiClient.getInstance().submitServiceOrder(customerId, shopId, sId, date, beginTime, endTime, number, peopleId, remark, contact,
                contactPhone, cb);
    }

    public void getServicePersonList(String customerId, String shopId, String sId, String date, String beginTime, RequestCallback cb) {
        ApiClient.getInstance().getServicePersonList(customerId, shopId, sId, date, beginTime, cb);
    }

    /**
     * Sends the same slot fields as submitOrder, without the number, staff, remark and contact
     * details.
     */
    public void submitServiceOrderCheck(String customerId, String shopId, String sId, String date, String beginTime, String endTime,
                                        RequestCallback cb) {
        ApiClient.getInstance().submitServiceOrderCheck(customerId, shopId, sId, date, beginTime, endTime, cb);
    }
}
