/*
 * Declares the three roles of the order detail screen: a View that receives results, a Presenter
 * that the screen calls, and a Work layer whose calls return RxJava Observables. Each Presenter
 * method has a Work counterpart of the same name that also takes a Context, and most have a View
 * callback that takes the result.
 */
package app.zalletix.contract.order.orderDetail;

import android.content.Context;

import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.sdk.IM.ContactInfo;

import com.u1city.androidframe.framework.v1.support.MvpView;
import com.u1city.module.common.ResponseData;

import rx.Observable;

public class OrderDetailNewContract {
    public interface View extends MvpView {

        void showOrderDetail(OrderBean orderBean);

        void getScanPurchaseCodeSuccess(ResponseData scanPurchaseCode, boolean status);

        void submitOrderConfirmReceiptSuccess();

        void submitCancleResult(boolean is_success);

        void showPayTimeOutDialog(String confirm, boolean open_pay);

        void getNewCustomerRefundAccountSuccess(RefundAccountBean refundInfo);

        void getGuiderInfoSuccess(ContactInfo userInfo);
    }

    public interface Presenter {
        void getOrderDetailByOrderId(String orderId, String storeId);

        /**
         * showDialog exists only on the Presenter side. The Work call takes just the order id, so
         * showing a dialog is left to the presenter.
         */
        void getScanPurchaseCodeByOrderId(String orderId,boolean showDialog);

        void submitOrderConfirmReceipt(String orderId, String storeId);

        void submitCancleOrder(int orderType, String orderId);

        void getNewCustomerRefundAccount(String orderId, int refundMoney, String userId, String storeId);

        /**
         * The Work counterpart takes a guiderImg instead of a storeId and emits a GuideBean, while
         * the View callback takes a ContactInfo, so the presenter has to build one from the other.
         */
        void getGuiderInfoByGuiderId(String guiderId, String guiderName, String customerId, String storeId);
    }

    public interface Work {

        Observable<OrderBean> getOrderDetailByOrderId(Context context, String orderId, String storeId);

        Observable<ResponseData> getScanPurchaseCodeByOrderId(Context context, String orderId);

        Observable<ResponseData> submitOrderConfirmReceipt(Context context, String orderId, String storeId);

        Observable<ResponseData> submitCancleOrder(Context context, int orderType, String orderId);

        Observable<RefundAccountBean> getNewCustomerRefundAccount(Context context, String customerId, int refundMoney, String userId, String storeId);

        Observable<GuideBean> getGuiderInfoByGuiderId(Context context, String guiderId, String guiderName,String guiderImg, String customerId);
    }
}
