/*
 * Wraps one paged exchange-list request as an Observable that emits the whole parsed page bean
 * once and completes. The request is sent only on subscription, once per subscriber. Status or
 * failure callbacks end the stream with a Throwable carrying the code or the response message.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class IntegralParadiseModelImpl implements IntegralParadiseContract.Model {

    @Override
    public Observable<IntegralExchangePageBean> getNewPointExchaneList(Context mContext, String customerId, int page,
                                                                       int pageSize) {
        return Observable.create(new Observable.OnSubscribe<IntegralExchangePageBean>() {
            @Override
            public void call(Subscriber<? super IntegralExchangePageBean> subscriber) {
                fetchExchangeList(subscriber);
            }

            public void fetchExchangeList(Subscriber<? super IntegralExchangePageBean> subscriber) {

                // Page index and size pass through as ints; the presenter in this package supplies
                // 20 as the size.
                ApiClient.getInstance().getExchangeList(customerId, page, pageSize, new StandardCallback(mContext, true, false) {
                    @Override
                    public void onResult(ResponseData result) throws Exception {
                        // The full result string maps to one IntegralExchangePageBean, not to a
                        // list field.
                        IntegralExchangePageBean pageBean = JsonHelper.getInstance().fromJson(result.getResult(), IntegralExchangePageBean.class);
                        subscriber.onNext(pageBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData error) {
                        // Base failure handling runs before the error reaches the subscriber.
                        super.onFailure(error);
                        subscriber.onError(new Throwable(error.getMessage()));
                    }
                });

            }
        });
    }

}
