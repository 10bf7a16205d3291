/*
 * Loads one service record for the detail screen by wrapping a callback-style ApiClient request in
 * an RxJava Observable, so the request's outcome becomes a stream event. The Observable is bound
 * to the hosting activity with a loading indicator. It is delivered through a ViewSubscriber,
 * whose onSuccess hands the parsed MyServiceDetailBean to the view. Network errors and server
 * failures both become onError events carrying a message string.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.contract.storeService.MineServiceDetailContract;
import app.zalletix.model.javabean.storeService.MyServiceDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.base.BaseRxPresenter;
import com.u1city.androidframe.rxhelper.RxTransformers;
import com.u1city.androidframe.rxhelper.ViewSubscriber;
import com.u1city.androidframe.utils.json.GsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class MineServiceDetailPresenter extends BaseRxPresenter<MineServiceDetailContract.View> {

    public MineServiceDetailPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void destroy() {

    }


    /**
     * The Context given to the constructor must be an RxAppCompatActivity, because the compose
     * step casts mContext to that type. Any other Context throws ClassCastException when this
     * method runs. The view must also be attached, since getView() is read while the chain is
     * built.
     */
    public void loadDetail(final String serviceId) {
        Observable.create(new Observable.OnSubscribe<MyServiceDetailBean>() {
            @Override
            public void call(Subscriber<? super MyServiceDetailBean> subscriber) {
                subscribeDetail(subscriber);
            }

            public void subscribeDetail(final Subscriber<? super MyServiceDetailBean> subscriber) {
                ApiClient.getInstance().getMyServiceDetail(serviceId,
                        new StandardCallback(mContext) {
                            @Override
                            public void onResult(ResponseData responseBean) throws Exception {
                                // Only a response whose isSuccess is true is parsed and emitted,
                                // followed by onCompleted so the loading binding can end. For
                                // other responses onResult sends no event.
                                if (responseBean.isSuccess()) {
                                    MyServiceDetailBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), MyServiceDetailBean.class);
                                    subscriber.onNext(result);
                                    subscriber.onCompleted();
                                }
                            }

                            @Override
                            public void onError(int statusCode) {
                                // The status code becomes the Throwable message, so a status of
                                // 500 arrives downstream with the message "500".
                                subscriber.onError(new Throwable(String.valueOf(statusCode)));
                            }

                            @Override
                            public void onFailure(ResponseData responseBean) {
                                // The callback's default failure handling runs first, then the
                                // server message is passed on as the error.
                                super.onFailure(responseBean);
                                subscriber.onError(new Throwable(responseBean.getMessage()));
                            }
                        });
            }
        })
                .compose(RxTransformers.bindToActivityWithLoading((RxAppCompatActivity) mContext, getView(), true))
                .subscribe(new ViewSubscriber<MyServiceDetailBean>(getView()) {
                    @Override
                    public void onSuccess(MyServiceDetailBean entity) {
                        getView().showServiceDetail(entity);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }
}
