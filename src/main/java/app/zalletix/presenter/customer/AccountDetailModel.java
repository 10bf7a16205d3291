/*
 * Exposes two paged account-history queries, consumption and recharge, as RxJava Observables. Each
 * emits one parsed AccountDetailBean and completes. Both methods work the same way: the String
 * customer id is parsed to a number, and the page index and size pass through unchanged. The
 * RequestCallback, bound to the activity, routes success, error codes and failure messages to the
 * subscriber. The two methods differ only in the ApiClient endpoint they call. A new request goes
 * out on every subscription, so subscribing twice fetches the same page twice.
 */
package app.zalletix.presenter.customer;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.customer.AccountDetailBean;

import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.RequestCallback;

import rx.Observable;
import rx.Subscriber;

public class AccountDetailModel implements AccountDetailContract.Model {
    @Override
    public Observable<AccountDetailBean> getAccountConsumptionList(final BaseActivity activity, final String customerId, final int pageIndex, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<AccountDetailBean>() {
            @Override
            public void call(final Subscriber<? super AccountDetailBean> subscriber) {
                // customerId arrives as a String and is converted with NumberUtils.parseNumber,
                // while pageIndex and pageSize are already ints. For example, "42" with pageIndex
                // 1 and pageSize 20 requests the first twenty records of customer 42.
                ApiClient.getInstance().getConsumptionList(NumberUtils.parseNumber(customerId), pageIndex, pageSize, new RequestCallback(activity, true, false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        // The raw result string is mapped straight into AccountDetailBean. A parse
                        // exception escapes onResult, so no item or completion is signalled from
                        // this path.
                        AccountDetailBean bean = JsonHelper.getInstance().fromJson(response.getResult(), AccountDetailBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The error code is stringified as the Exception message, so the
                        // subscriber cannot tell it apart from a server message except by its
                        // content.
                        subscriber.onError(new Exception(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // The base failure handling runs before the subscriber is failed with the
                        // server-provided message.
                        super.onFailure(response);
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Same flow as the consumption query, but it calls the recharge-list endpoint. Both feed the
     * same bean type, so one view can render either list.
     */
    @Override
    public Observable<AccountDetailBean> getRechargeAccountList(final BaseActivity activity, final String customerId, final int pageIndex, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<AccountDetailBean>() {
            @Override
            public void call(final Subscriber<? super AccountDetailBean> subscriber) {
                ApiClient.getInstance().getRechargeList(NumberUtils.parseNumber(customerId), pageIndex, pageSize, new RequestCallback(activity, true, false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        AccountDetailBean bean = JsonHelper.getInstance().fromJson(response.getResult(), AccountDetailBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Exception(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // As in the consumption query, the base handler runs first, then the
                        // message goes to the subscriber.
                        super.onFailure(response);
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }
}
