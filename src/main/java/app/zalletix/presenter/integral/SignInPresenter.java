/*
 * Drives the sign-in screen with two independent requests: one loads the customer's sign-in point
 * list, and the other submits a sign-in of a given type. Each builds an Observable inline around a
 * callback request for the current customer. Each binds that Observable to the hosting activity's
 * lifecycle and schedulers through RxSchedulers and reports the outcome to the view. A failure in
 * either ends as a toast of the status code or response message, and neither call depends on the
 * other having run.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.integral.CustomerSignPointList;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter;
import com.u1city.androidframe.rx.RxSchedulers;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class SignInPresenter extends BaseMvpPresenter<SignInContract.View> {

    public SignInPresenter(Context context) {
        super(context);
    }

    public void loadSignPointList() {

        // The list request is sent only when this chain subscribes, once per call. The compose
        // cast requires the presenter to be built with an RxAppCompatActivity.
        Observable.create(new Observable.OnSubscribe<CustomerSignPointList>() {
            @Override
            public void call(Subscriber<? super CustomerSignPointList> subscriber) {
                fetchSignPointList(subscriber);
            }

            public void fetchSignPointList(final Subscriber<? super CustomerSignPointList> subscriber) {

                // The customer id is passed as returned, without conversion to text.
                ApiClient.getInstance().getSignPointList(AppContext.userInfo.getCustomerId(), new StandardCallback(mContext) {
                    @Override
                    public void onResult(ResponseData result) throws Exception {
                        // The whole result string is parsed into one CustomerSignPointList.
                        CustomerSignPointList customerSignPointList = JsonHelper
                                .getInstance()
                                .fromJson(result.getResult(), CustomerSignPointList.class);
                        subscriber.onNext(customerSignPointList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // For example, status 503 gives an error whose message is "503".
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
                .subscribe(new Action1<CustomerSignPointList>() {
                    @Override
                    public void call(CustomerSignPointList customerSignPointList) {
                        showSignPointList(customerSignPointList);
                    }

                    public void showSignPointList(CustomerSignPointList customerSignPointList) {
                        getView().getCustomerSignPointListFinish(customerSignPointList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A refused answer's message is shown by the failure handling too.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * signType is forwarded unchanged to the request. Each call posts one sign-in, so repeated
     * calls post repeatedly.
     */
    public void submitSignIn(final int signType) {

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                postSignIn(subscriber);
            }

            public void postSignIn(final Subscriber<? super String> subscriber) {

                ApiClient.getInstance().signIn(AppContext.userInfo.getCustomerId(), signType, new StandardCallback(mContext) {
                    @Override
                    public void onResult(ResponseData result) throws Exception {
                        // The raw result string is emitted as it is, without parsing.
                        subscriber.onNext(result.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData error) {
                        super.onFailure(error);
                        // Base failure handling runs before the stream errors with the response
                        // message.
                        subscriber.onError(new Throwable(error.getMessage()));
                    }

                });
            }
        }).compose(RxSchedulers.applySchedulersWithLifecycle((RxAppCompatActivity) mContext))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        showSignInTips(str);
                    }

                    public void showSignInTips(String str) {
                        // The emitted string is ignored; the view is only told that the sign-in
                        // finished.
                        getView().submitSignPushTipsFinish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A refused answer's message is shown by the failure handling too.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * This presenter holds no fields, so there is nothing to clear.
     */
    @Override
    public void destroy() {

    }
}
