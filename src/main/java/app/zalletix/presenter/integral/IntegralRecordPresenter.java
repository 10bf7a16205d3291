/*
 * Loads pages of the customer's exchange records and passes each page to the view, building the
 * request Observable inline rather than through a model. The stream is bound to the activity
 * lifecycle and scheduled by RxSchedulers. Paging uses the base presenter's index, and no page
 * size is sent. Success advances the index; errors become toasts.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.integral.ExchangeRecordList;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter;
import com.u1city.androidframe.rx.RxSchedulers;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class IntegralRecordPresenter extends BaseMvpPresenter<IntegralRecordContract.View> {

    public IntegralRecordPresenter(Context context) {
        super(context);
    }

    /**
     * A refresh resets the page index; each page that arrives advances it. isRefresh is handed
     * back to the view.
     */
    public void loadExchangeRecords(final boolean isRefresh) {
        if (isRefresh) {
            resetPageIndex();
        }

        // The Observable is created and subscribed in one chain, so each call sends one request.
        // The lifecycle compose after it casts mContext, which must be an RxAppCompatActivity.
        Observable.create(new Observable.OnSubscribe<ExchangeRecordList>() {
            @Override
            public void call(Subscriber<? super ExchangeRecordList> subscriber) {
                fetchExchangeRecords(subscriber);
            }

            public void fetchExchangeRecords(final Subscriber<? super ExchangeRecordList> subscriber) {

                // The page index is read when the subscription runs, after any reset above. The
                // customer id is passed in its own type, not as text, and the callback gets only
                // the context, without the two flags the model classes pass.
                ApiClient.getInstance().getExchangeRecords
                        (AppContext.userInfo.getCustomerId(),
                                getPageIndex(), new StandardCallback(mContext) {
                            @Override
                            public void onResult(ResponseData result) throws Exception {
                                // The whole result string is parsed into one ExchangeRecordList.
                                ExchangeRecordList intergralExchanges = JsonHelper
                                        .getInstance()
                                        .fromJson(result.getResult(), ExchangeRecordList.class);
                                subscriber.onNext(intergralExchanges);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(int statusCode) {
                                // A status code such as 401 becomes an error whose message is
                                // "401".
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
                .subscribe(new Action1<ExchangeRecordList>() {
                    @Override
                    public void call(ExchangeRecordList exchangeRecordList) {
                        showExchangeRecords(exchangeRecordList);
                    }

                    public void showExchangeRecords(ExchangeRecordList exchangeRecordList) {
                        // The index advances before the view gets the records, so a following
                        // non-refresh call fetches the next page.
                        increasePageIndex();
                        getView().getPointExchangeListFinish(isRefresh, exchangeRecordList);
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
     * This presenter holds no model or other field, so there is nothing to clear.
     */
    @Override
    public void destroy() {

    }
}
