/*
 * Turns one callback-based page request for point-detail entries into an Observable. Nothing is
 * sent until subscription, and each subscription sends its own request. The list under
 * "pointDetailList" is emitted once and the stream completes. The status and failure callbacks end
 * the stream with an error instead.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.model.javabean.integral.IntegralDetailBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class IntegralDetailModelImpl implements IntegralDetailContract.Model {

    public IntegralDetailModelImpl() {
    }

    @Override
    public Observable<List<IntegralDetailBean>> getPointDetailList(Context mContext, String customerId, String pointType, int page,
                                                                   String pageSize) {
        return Observable.create(new Observable.OnSubscribe<List<IntegralDetailBean>>() {
            @Override
            public void call(Subscriber<? super List<IntegralDetailBean>> subscriber) {

                ApiClient.getInstance().getPointDetailList(customerId, pointType, page, pageSize, new StandardCallback(mContext, true, false) {
                    @Override
                    public void onResult(ResponseData result) throws Exception {

                        // Only the "pointDetailList" field of the response is parsed into a list
                        // of beans, not the whole result.
                        List<IntegralDetailBean> pointDetailList = JsonHelper.getInstance().listFromJson(result.getValue("pointDetailList"), IntegralDetailBean.class);
                        subscriber.onNext(pointDetailList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // The status code becomes the error message, so a 500 reaches the
                        // presenter as the text "500".
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData error) {
                        // The base failure handling runs first, then the stream errors with the
                        // response message.
                        super.onFailure(error);
                        subscriber.onError(new Throwable(error.getMessage()));
                    }
                });
            }
        });
    }

}
