/*
 * Supplies service-order detail data and order cancellation as RxJava Observables, each wrapping
 * one ApiClient callback request that is made anew on every subscription. Detail responses are
 * parsed into ServiceOrderDetailBean, while cancellation emits the raw result string unparsed. In
 * both, onError carries the status code as its message. onFailure carries the server message,
 * after the callback's default failure handling.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;

import com.u1city.androidframe.utils.json.GsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ServiceOrderDetailModel implements ServiceOrderDetailContract.Model {

    @Override
    public Observable<ServiceOrderDetailBean> getServiceOrderDetailByOrderId(Context context, String userId, String orderId) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderDetailBean>() {
            @Override
            public void call(Subscriber<? super ServiceOrderDetailBean> subscriber) {
                subscribeOrderDetail(subscriber);
            }

            public void subscribeOrderDetail(final Subscriber<? super ServiceOrderDetailBean> subscriber) {
                ApiClient.getInstance().getServiceOrderDetail(userId, orderId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(ResponseData responseBean) throws Exception {
                        // The result is parsed without an isSuccess check. onCompleted follows the
                        // single emission, which lets a flatMap that ends in this stream, as in
                        // cancelOrder, complete once the reload is done.
                        ServiceOrderDetailBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceOrderDetailBean.class);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData responseBean) {
                        super.onFailure(responseBean);
                        subscriber.onError(new Throwable(responseBean.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> submitCancleServiceOrder(Context context, String customerId, String orderId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscribeCancel(subscriber);
            }

            public void subscribeCancel(final Subscriber<? super String> subscriber) {
                ApiClient.getInstance().cancelServiceOrder(customerId, orderId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(ResponseData responseBean) throws Exception {
                        subscriber.onNext(responseBean.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A failed status becomes an error such as "500" that ends the stream
                        // before any emission, so nothing downstream is triggered.
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData responseBean) {
                        super.onFailure(responseBean);
                        subscriber.onError(new Throwable(responseBean.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
