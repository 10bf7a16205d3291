/*
 * The model loads one service order's detail by user and order id, and cancels an order by
 * customer and order id, both as Observables. It also has its own onDestroy. The view shows the
 * loaded detail.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;

import com.u1city.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface ServiceOrderDetailContract {

    interface Model {
        Observable<ServiceOrderDetailBean> getServiceOrderDetailByOrderId(Context context, String userId, String orderId);

        /** Emits the cancel answer's result text. */
        Observable<String> submitCancleServiceOrder(Context context, String customerId, String orderId);

        void onDestroy();
    }

    interface View extends MvpView {
        void showData(ServiceOrderDetailBean detail);
    }
}
