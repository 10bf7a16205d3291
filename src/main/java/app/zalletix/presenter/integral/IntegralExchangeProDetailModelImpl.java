/*
 * Wraps two callback requests, fetching a coupon's details and submitting a points exchange for
 * it, as Observables that each emit one parsed bean and then complete. Both wait until
 * subscription to send their request and send it again on every new subscription. Status codes and
 * failures become Exceptions carrying the code or the response message. Here onFailure does not
 * call the base failure handling, unlike the other callbacks in this package.
 */
package app.zalletix.presenter.integral;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.DebugLog;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class IntegralExchangeProDetailModelImpl implements IntegralExchangeProDetailContract.Model {

    @Override
    public Observable<CouponDetailBean> getCouponInfo(BaseActivity context, String couponInfoId, String customerId) {
        return Observable.create(new Observable.OnSubscribe<CouponDetailBean>() {
            @Override
            public void call(Subscriber<? super CouponDetailBean> subscriber) {
                // The request starts from the subscription, so it runs on whatever thread
                // subscribeOn picks in the presenter.
                fetchCouponInfo(subscriber);
            }

            public void fetchCouponInfo(final Subscriber<? super CouponDetailBean> subscriber) {
                ApiClient.getInstance().getCouponInfo(couponInfoId, customerId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(ResponseData result) throws Exception {
                        DebugLog.e(result.getResult());
                        // The result string is written to the debug log, then parsed whole as a
                        // single CouponDetailBean.
                        CouponDetailBean couponDetailBean = JsonHelper.getInstance().fromJson(result.getResult(), CouponDetailBean.class);
                        subscriber.onNext(couponDetailBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A status code such as 404 arrives as an Exception whose message is
                        // "404".
                        subscriber.onError(new Exception(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData error) {
                        // Only the response message is kept; the failure is not passed on to the
                        // base callback.
                        subscriber.onError(new Exception(error.getMessage()));
                    }

                });
            }
        });
    }


    @Override
    public Observable<IntegralExchangeResultBean> submitPointExchane(BaseActivity context, String couponInfoId, String customerId) {
        return Observable.create(new Observable.OnSubscribe<IntegralExchangeResultBean>() {
            @Override
            public void call(Subscriber<? super IntegralExchangeResultBean> subscriber) {
                submitPointExchane(subscriber);
            }

            // This helper shares the outer method's name but takes the subscriber, so call()
            // resolves to it and does not recurse into the model method.
            public void submitPointExchane(final Subscriber<? super IntegralExchangeResultBean> subscriber) {
                ApiClient.getInstance().exchangePoint(couponInfoId, customerId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(ResponseData result) throws Exception {
                        DebugLog.e(result.getResult());
                        // The exchange outcome is parsed from the full result string into one
                        // result bean.
                        IntegralExchangeResultBean intergralExchangeBean = JsonHelper.getInstance().fromJson(result.getResult(), IntegralExchangeResultBean.class);
                        subscriber.onNext(intergralExchangeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Exception(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData error) {
                        subscriber.onError(new Exception(error.getMessage()));
                    }
                });
            }
        });
    }
}
