/*
 * Fetches paged lists of a customer's service orders and service refunds as RxJava Observables,
 * each wrapping one ApiClient callback request made on every subscription. Both parse the result
 * into ServiceOrderListBean, so the two lists share one data shape. They differ only in how
 * arguments reach ApiClient: positionally for orders and as a keyed parameter map for refunds.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.u1city.androidframe.utils.json.GsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class ServiceOrderListModel implements ServiceOrderListContract.Model {

    @Override
    public Observable<ServiceOrderListBean> getCustomerServiceOrderList(Context context, String customerId, String pageIndex, String pageSize, String moneyId) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderListBean>() {
            @Override
            public void call(Subscriber<? super ServiceOrderListBean> subscriber) {
                subscribeOrderList(subscriber);
            }

            public void subscribeOrderList(final Subscriber<? super ServiceOrderListBean> subscriber) {
                ApiClient.getInstance().getCustomerServiceOrderList(customerId, pageIndex, pageSize, moneyId, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(ResponseData responseBean) throws Exception {
                        // The result is parsed without an isSuccess check, and onNext is followed
                        // by onCompleted, so one page is one complete emission.
                        ServiceOrderListBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceOrderListBean.class);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A status code becomes a message such as "404", which
                        // ServiceOrderListPresenter shows as a toast.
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
    public Observable<ServiceOrderListBean> getCustomerServiceRefundList(Context context, String customerId, String pageIndex, String pageSize, String moneyId) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderListBean>() {
            @Override
            public void call(Subscriber<? super ServiceOrderListBean> subscriber) {
                subscribeOrderList(subscriber);
            }

            public void subscribeOrderList(final Subscriber<? super ServiceOrderListBean> subscriber) {
                // The keys CustomerId, PageIndex, PageSize and MoneyId are sent to ApiClient
                // exactly as written, so renaming one changes the request. The map is built again
                // on each subscription.
                HashMap<String, String> params = new HashMap<>();
                params.put("CustomerId", customerId);
                params.put("PageIndex", pageIndex);
                params.put("PageSize", pageSize);
                params.put("MoneyId", moneyId);
                ApiClient.getInstance().getCustomerServiceRefundList(params, new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(ResponseData responseBean) throws Exception {
                        ServiceOrderListBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceOrderListBean.class);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData responseBean) {
                        // The default failure handling runs before the server message is forwarded
                        // as the error.
                        super.onFailure(responseBean);
                        subscriber.onError(new Throwable(responseBean.getMessage()));
                    }
                });
            }
        });
    }
}
