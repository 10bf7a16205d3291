/*
 * Declares the two sides of booking a store service. The Presenter takes every request field as a
 * string. The View receives each outcome through its own callback: a slot check answer, the people
 * list, a placed order, a plain failure, or one of the coded failures.
 */
package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;

import com.u1city.androidframe.framework.v1.support.MvpView;
import com.u1city.module.common.ResponseData;

/** Booking a store service: check a slot, list the people, submit. */
public interface ServiceSubmitOrderContract {

    interface View extends MvpView {
        void startLoading();

        void stopLoading();

        void subscribeResult(ServiceOrderCheckBean orderCheck);

        void showServicePersonList(ServicePersonLisBean servicePerson);

        void submitOrderSuccess(ServiceOrderBean order);

        /**
         * Takes no argument, unlike the coded failure callbacks below, which each receive the
         * whole ResponseData.
         */
        void submitOrderFail();

        /** The failure code ("001"): switch shop. */
        void showSwitchShop(ResponseData switchShopBean);

        /** "002": already booked. */
        void showPeopleAlreadyReserve(ResponseData response);

        /** "003": the slot is full. */
        void showPeopleNumNotEnough(ResponseData response);

        /** "005": an unpaid booking waits. */
        void showWaitPayDialog(ResponseData response);
    }

    interface Presenter {
        void submitOrder(String customerId, String shopId, String sId, String date, String beginTime, String endTime,
                         String number, String peopleId, String remark, String contact, String contactPhone);

        void getServicePersonList(String customerId, String shopId, String sId, String date, String beginTime);

        /**
         * Sends the same slot fields as submitOrder, without the number, person, remark or contact
         * fields.
         */
        void submitServiceOrderCheck(String customerId, String shopId, String sId, String date, String beginTime, String endTime);
    }
}
