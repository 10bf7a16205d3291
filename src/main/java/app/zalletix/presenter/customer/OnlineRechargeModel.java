/*
 * Wraps the online-recharge API calls of ApiClient so the presenter can consume them as RxJava
 * streams. The two Observable methods each send their request when subscribed, parse the result
 * JSON into a bean, and emit it once before completing. An error code becomes an Exception whose
 * message is that code, and a server failure becomes one carrying the server's message. The
 * recharge-success query is not wrapped and hands the caller's RequestCallback straight to
 * ApiClient.
 */
package app.zalletix.presenter.customer;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeDataBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ApiCallback;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseData;

import rx.Observable;
import rx.Subscriber;

public class OnlineRechargeModel implements OnlineRechargeContract.Model{
    @Override
    public Observable<OnlineRechargeBean> getOnlineRechargeInfo(BaseActivity activity, String customerId, String storeId) {
        // Observable.create defers the request: nothing is sent until something subscribes, and
        // each new subscription sends a fresh request.
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeBean>() {
            @Override
            public void call(Subscriber<? super OnlineRechargeBean> subscriber) {
                ApiClient.getInstance().getOnlineRechargeInfo(customerId, storeId, new ApiCallback(activity,true,false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        // The result JSON is mapped onto OnlineRechargeBean; if parsing throws,
                        // the exception leaves onResult through its throws clause and no item or
                        // completion is emitted here.
                        OnlineRechargeBean bean=JsonHelper.getInstance().fromJson(response.getResult(),OnlineRechargeBean.class);

                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The message is just the code as text, e.g. 500 becomes "500", which is
                        // what the presenter later shows in its toast.
                        subscriber.onError(new Exception(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // super.onFailure is not called here, so the base ApiCallback failure
                        // handling does not run and the failure reaches the presenter only through
                        // this onError.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<OnlineRechargeDataBean> submitPayOnlineRecharge(BaseActivity activity, String customerId, String storeId, String amount) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeDataBean>() {

            @Override
            public void call(Subscriber<? super OnlineRechargeDataBean> subscriber) {
                ApiClient.getInstance().submitPayOnlineRecharge(customerId, storeId,amount, new ApiCallback(activity,true,false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        // Same flow as the info request, but this parsed bean is what the
                        // presenter hands to the view to start payment.
                        OnlineRechargeDataBean bean=JsonHelper.getInstance().fromJson(response.getResult(),OnlineRechargeDataBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Exception(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public void getRechargeSuccessInfo(BaseActivity activity, String customerId, String storeId, RequestCallback callBack) {
        ApiClient.getInstance().getRechargeSuccessInfo(customerId, storeId, callBack);
    }
}
