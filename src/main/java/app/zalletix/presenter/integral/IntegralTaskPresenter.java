/*
 * Fetches the signed-in customer's point task list once per call and hands it to the view, with no
 * paging. The request is wrapped in an Observable created inline and bound to the hosting
 * activity's lifecycle through RxSchedulers. Any status code or failure message is shown as a
 * toast.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.integral.IntegralTaskListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter;
import com.u1city.androidframe.rx.RxSchedulers;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class IntegralTaskPresenter extends BaseMvpPresenter<IntegralTaskContract.View> {

    public IntegralTaskPresenter(Context context) {
        super(context);
    }

    public void loadTaskList() {

        // Each call builds and subscribes a fresh Observable, so two calls send two requests and
        // may reach the view twice. The lifecycle compose after it requires mContext to be an
        // RxAppCompatActivity.
        Observable.create(new Observable.OnSubscribe<IntegralTaskListBean>() {
            @Override
            public void call(Subscriber<? super IntegralTaskListBean> subscriber) {
                fetchTaskList(subscriber);
            }

            public void fetchTaskList(final Subscriber<? super IntegralTaskListBean> subscriber) {

                // The customer id becomes text by appending an empty string, for example 1024
                // becomes "1024", since this request takes it as a string.
                ApiClient.getInstance().getTaskList(AppContext.userInfo.getCustomerId() + "", new StandardCallback(mContext) {
                    @Override
                    public void onResult(ResponseData result) throws Exception {
                        // The full result string becomes one IntegralTaskListBean. A parse
                        // exception here is thrown out of onResult, which declares it, and is not
                        // sent to the subscriber in this code.
                        IntegralTaskListBean pointNumTaskListBean = JsonHelper
                                .getInstance()
                                .fromJson(result.getResult(), IntegralTaskListBean.class);
                        subscriber.onNext(pointNumTaskListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // The status code becomes the error text, so the toast shows only the
                        // number.
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData error) {
                        super.onFailure(error);
                        subscriber.onError(new Throwable(error.getMessage()));
                    }

                });
            }
        }).compose(RxSchedulers.applySchedulersWithLifecycle((RxAppCompatActivity) mContext))
                .subscribe(new Action1<IntegralTaskListBean>() {
                    @Override
                    public void call(IntegralTaskListBean pointNumTaskListBean) {
                        showTaskList(pointNumTaskListBean);
                    }

                    public void showTaskList(IntegralTaskListBean pointNumTaskListBean) {
                        // Nothing is counted or paged here; the bean goes straight to the view.
                        getView().getPointNumTaskListFinish(pointNumTaskListBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A refused answer's message is shown by the failure handling too.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
