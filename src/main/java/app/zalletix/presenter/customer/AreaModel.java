/*
 * Fetches area hierarchy data from the server as RxJava Observables built with
 * ObservableHelper.create, which takes the Context along with the subscribe logic. One query
 * returns the children of a given parent area, and the other returns all areas. Both parse the
 * result into AreaBean, emit it once and complete. On failure they signal a Throwable carrying
 * either the server message or the numeric error code as text. ChooseCityPresenter is the consumer
 * shown, and it applies its own schedulers.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.api.ObservableHelper;
import app.zalletix.model.javabean.customer.AreaBean;

import com.u1city.androidframe.framework.v1.support.MvpModel;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.RequestCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * 收货地址选择model层
 */

public class AreaModel implements MvpModel {

    /**
     * 获取选中地区的下一级地区列表
     */
    public Observable<AreaBean> getAreaChildren(final Context context, final int parentId) {
        return ObservableHelper.create(context, new Observable.OnSubscribe<AreaBean>() {
            @Override
            public void call(final Subscriber<? super AreaBean> subscriber) {
                ApiClient.getInstance().getAreaChildren(parentId, new RequestCallback(context) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        // Both queries produce AreaBean, so one view method can render either a
                        // single level or the full set.
                        AreaBean bean = JsonHelper.getInstance().fromJson(response.getResult(), AreaBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // The base failure handler runs first, then the subscriber gets a plain
                        // Throwable, not an Exception, holding the server message.
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        // An error code such as 404 becomes a Throwable whose message is "404".
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        });
    }

    /**
     * 获取所有地区信息
     */
    public Observable<AreaBean> getAllAreas(final Context context) {
        return ObservableHelper.create(context, new Observable.OnSubscribe<AreaBean>() {
            @Override
            public void call(final Subscriber<? super AreaBean> subscriber) {
                // This uses the same callback handling as getAreaChildren, but the request takes
                // no parent id.
                ApiClient.getInstance().getAllAreas(new RequestCallback(context) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        AreaBean bean = JsonHelper.getInstance().fromJson(response.getResult(), AreaBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        });
    }

    /**
     * The class has no fields, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
