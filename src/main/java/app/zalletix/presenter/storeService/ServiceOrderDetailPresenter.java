/*
 * Loads and cancels a service order for its detail screen through ServiceOrderDetailModel, then
 * shows the resulting ServiceOrderDetailBean in the view. Both chains are bound to the hosting
 * activity with a loading indicator, so mContext must be an RxAppCompatActivity. Cancellation is
 * chained with a fresh detail load, so after a successful cancel the view is refreshed from the
 * server.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.base.BaseRxPresenter;
import com.u1city.androidframe.rxhelper.RxTransformers;
import com.u1city.androidframe.rxhelper.ViewSubscriber;

import rx.Observable;
import rx.functions.Func1;

public class ServiceOrderDetailPresenter extends BaseRxPresenter<ServiceOrderDetailContract.View> {

    ServiceOrderDetailModel model;

    public ServiceOrderDetailPresenter(Context context) {
        super(context);
        model = new ServiceOrderDetailModel();
    }

    public void loadOrderDetail(String customerId, String orderId) {
        // customerId is passed in the model's userId position.
        model.getServiceOrderDetailByOrderId(mContext, customerId, orderId)
                .compose(RxTransformers.bindToActivityWithLoading((RxAppCompatActivity) mContext, getView(), true))
                .subscribe(new ViewSubscriber<ServiceOrderDetailBean>(getView()) {
                    @Override
                    public void onSuccess(ServiceOrderDetailBean entity) {
                        getView().showData(entity);
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }


    public void cancelOrder(final String customerId, final String orderId) {
        // flatMap starts the detail reload only after the cancel request emits, ignoring the
        // emitted string and reusing the captured customerId and orderId. If the cancel fails, the
        // reload never runs and the error goes to the ViewSubscriber.
        model.submitCancleServiceOrder(mContext, customerId, orderId)
                .flatMap(new Func1<String, Observable<ServiceOrderDetailBean>>() {
                    @Override
                    public Observable<ServiceOrderDetailBean> call(String s) {
                        return reloadOrderDetail(s);
                    }

                    public Observable<ServiceOrderDetailBean> reloadOrderDetail(String s) {
                        return model.getServiceOrderDetailByOrderId(mContext, customerId, orderId);
                    }
                }).compose(RxTransformers.bindToActivityWithLoading((RxAppCompatActivity) mContext, getView(), true))
                .subscribe(new ViewSubscriber<ServiceOrderDetailBean>(getView()) {
                    @Override
                    public void onSuccess(ServiceOrderDetailBean entity) {
                        getView().showData(entity);
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void destroy() {
        // Once the model is cleared, loadOrderDetail and cancelOrder must not be called again.
        model = null;
    }
}
