/*
 * Contract for booking a store service: fetching the service's SKU details, the dates and time
 * slots that can be reserved and the staff who can serve, and checking the order before it is
 * placed. Work calls report through a RequestCallback, and the Presenter mirrors each one without
 * the callback. The View gets one display method per result, separate error hooks for the staff
 * and time lists, and loading start and stop hooks.
 */
package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.model.javabean.storeService.ServiceSkuInfoBean;

import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseData;

public class StoreServiceSubscribeContract {

    public interface View {

        void getServicePersonError();

        void getTimeError();

        void showSwitchShop(ResponseData switchShopBean);

        void showSkuInfo(ServiceSkuInfoBean sku);

        /**
         * The order check ends in subscribeResult with a ServiceOrderCheckBean, or in
         * subscribeFail with the raw ResponseData. showSwitchShop likewise takes the raw
         * ResponseData.
         */
        void subscribeResult(ServiceOrderCheckBean orderCheck);

        void subscribeFail(ResponseData switchShopBean);

        void showDateList(ReservationDateListBean dateListBeans);

        void showTimeList(ReservationTimeListBean timeList);

        void showServicePersonList(ServicePersonLisBean servicePerson);

        void startLoading();

        void stopLoading();

    }


    public interface Work {

        void getServiceSkuInfo(String guiderCode, RequestCallback handler);

        void submitServiceOrderCheck(String skuId, String store, String orderTime, String price, String guiderCode,
                                     String customerId, RequestCallback handler);

        void getServiceReservationDateList(String storeId, RequestCallback handler);

        /**
         * Time slots are requested per store and date, so a date, such as one from the date list,
         * is needed first. The request also carries reservationType and skuId.
         */
        void getServiceReservationTimeList(String storeId, String date, String reservationType, String skuId,
                                           RequestCallback handler);

        /**
         * The staff list is requested with a reservationId and orderDate besides the SKU and
         * store, so it follows the date and time choices.
         */
        void getServicePersonList(String reservationId, String skuId, String store, String orderDate, String
                customerId, RequestCallback handler);
    }

    public interface Presenter {

        /**
         * 获取服务信息
         *
         * @param skuId
         */
        void getServiceSkuInfo(String skuId);

        /**
         * 比较服务所在门店
         *
         * @param skuId
         * @param store
         * @param orderTime
         * @param price
         * @param guiderCode
         * @param customerId
         */
        void submitServiceOrderCheck(String skuId, String store, String orderTime, String price, String guiderCode,
                                     String customerId);


        /**
         * 获取服务日期
         *
         * @param storeId
         */
        void getServiceReservationDateList(String storeId);

        /**
         * 获取服务时间
         *
         * @param storeId
         * @param date
         * @param reservationType
         * @param skuId
         */
        void getServiceReservationTimeList(String storeId, String date, String reservationType, String skuId);

        /**
         * 获取分配专员
         *
         * @param reservationId
         * @param skuId
         * @param store
         * @param orderDate
         * @param customerId
         */
        void getServicePersonList(String reservationId, String skuId, String store, String orderDate, String
                customerId);


    }
}
