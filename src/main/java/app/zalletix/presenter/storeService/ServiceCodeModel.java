/*
 * Turns the callback request for return-eligible service codes into a cold RxJava Observable. Each
 * subscription sends a new request through ApiClient and maps its callbacks onto
 * onNext/onCompleted or onError.
 */
package app.zalletix.presenter.storeService;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.storeService.ServiceCodeListBean;

import com.u1city.androidframe.utils.json.GsonHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class ServiceCodeModel implements ServiceCodeContract.Model {

    @Override
    public Observable<ServiceCodeListBean> getEnableReturnServiceCodeList(BaseActivity context, String customerId, String shopId) {
        return Observable.create(new Observable.OnSubscribe<ServiceCodeListBean>() {
            @Override
            public void call(Subscriber<? super ServiceCodeListBean> subscriber) {
                subscribeServiceCodes(subscriber);
            }

            public void subscribeServiceCodes(final Subscriber<? super ServiceCodeListBean> subscriber) {
                // customerId, shopId and context are captured from the enclosing method, so they
                // must be effectively final. The BaseActivity serves as the callback's Context.
                ApiClient.getInstance().getEnableReturnServiceCodeList(customerId, shopId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(ResponseData responseBean) throws Exception {
                        // The result is parsed without an isSuccess check, and the emission is
                        // followed by onCompleted so single-value consumers finish.
                        ServiceCodeListBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceCodeListBean.class);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // Both error paths carry a string message. Here it is the status code, for
                        // example "404"; in onFailure it is the server message, sent after the
                        // default handling runs.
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

}
