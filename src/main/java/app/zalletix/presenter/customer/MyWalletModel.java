/*
 * Wraps the customer-wallet request as an RxJava Observable. Each subscription calls ApiClient
 * with the given customer id, parses the result into MyWalletBean, emits it and completes. Error
 * codes and failure messages become Exceptions, whose text MyWalletPresenter shows as a toast.
 */
package app.zalletix.presenter.customer;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.customer.MyWalletBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.RequestCallback;

import rx.Observable;
import rx.Subscriber;

public class MyWalletModel implements MyWalletContract.Model {
    @Override
    public Observable<MyWalletBean> getCustomerWallet(final BaseActivity activity, final String customerId) {
        return Observable.create(new Observable.OnSubscribe<MyWalletBean>() {
            @Override
            public void call(final Subscriber<? super MyWalletBean> subscriber) {
                // customerId is passed on as the original String; AccountDetailModel, by contrast,
                // parses it to a number first.
                ApiClient.getInstance().getCustomerWallet(customerId, new RequestCallback(activity, true, false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        MyWalletBean bean = JsonHelper.getInstance().fromJson(response.getResult(), MyWalletBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Exception(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // This does not call super.onFailure; only the response message reaches
                        // the subscriber.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }
}
