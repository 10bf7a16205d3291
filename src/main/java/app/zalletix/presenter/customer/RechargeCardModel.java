/*
 * Exposes the recharge-card API calls as RxJava Observables. One looks up a card's rechargeable
 * information, and the other moves that card's value into the account balance; both are keyed by
 * customer, card and store. Each Observable sends its request when subscribed, parses the result
 * JSON into a RechargeBean, and emits it once before completing. Failures arrive as an Exception
 * carrying either the numeric error code or the server message.
 */
package app.zalletix.presenter.customer;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.customer.RechargeBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ApiCallback;
import com.u1city.module.common.ResponseData;

import rx.Observable;
import rx.Subscriber;

public class RechargeCardModel implements RechargeCardContract.Model {

    @Override
    public Observable<RechargeBean> getRechargeableCardInfo(BaseActivity activity, String customerId, String cardId, String storeId) {
        // Because of Observable.create, the request is sent on each subscription, not when this
        // method returns.
        return Observable.create(new Observable.OnSubscribe<RechargeBean>() {
            @Override
            public void call(Subscriber<? super RechargeBean> subscriber) {
                ApiClient.getInstance().getRechargeableCardInfo(customerId, cardId, storeId, new ApiCallback(activity,true,false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        RechargeBean bean=JsonHelper.getInstance().fromJson(response.getResult(),RechargeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Exception(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // The base ApiCallback failure handling runs before the error is passed
                        // on, unlike the online-recharge model, which does not call super here.
                        super.onFailure(response);
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<RechargeBean> submitRechargeableCardToAccountBalance(BaseActivity activity, String customerId, String cardId, String storeId) {
        return Observable.create(new Observable.OnSubscribe<RechargeBean>() {
            @Override
            public void call(Subscriber<? super RechargeBean> subscriber) {
                // Same request shape as the lookup, but this call changes the account balance, so
                // subscribing to the returned Observable again submits the card again.
                ApiClient.getInstance().submitRechargeableCardToAccountBalance(customerId, cardId, storeId, new ApiCallback(activity,true,false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        RechargeBean bean=JsonHelper.getInstance().fromJson(response.getResult(),RechargeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // For example, error code 401 reaches the presenter as an Exception whose
                        // message is "401".
                        subscriber.onError(new Exception(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        super.onFailure(response);
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }
}
