/*
 * Wraps the coupon-list request in an RxJava Observable that emits one parsed NewCouponBean and
 * completes, or ends with an Exception. Nothing is sent until someone subscribes, and each
 * subscription issues a fresh request through ApiClient. The RequestCallback then forwards the
 * parsed result, or turns a numeric error code or a failure message into the error.
 */
package app.zalletix.presenter.coupon;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.coupon.NewCouponBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.RequestCallback;

import rx.Observable;
import rx.Subscriber;

public class CouponModel implements CouponContract.Model {
    @Override
    public Observable<NewCouponBean> getCouponList(final BaseActivity activity, final String status, final String pageIndex, final String storeId, final String goodsId, final String categoryId) {
        return Observable.create(new Observable.OnSubscribe<NewCouponBean>() {
            @Override
            public void call(final Subscriber<? super NewCouponBean> subscriber) {
                // The customer id comes from the logged-in user in AppContext and is turned into a
                // String by concatenation. The arguments are passed in a different order from the
                // method's parameters: categoryId goes before storeId and goodsId.
                ApiClient.getInstance().getCouponList("" + AppContext.userInfo.getCustomerId(), status, pageIndex, categoryId, storeId, goodsId, new RequestCallback(activity, true, true) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        // If JsonHelper throws here, the exception leaves onResult through its
                        // throws clause, and neither onNext nor onCompleted runs.
                        NewCouponBean bean = JsonHelper.getInstance().fromJson(response.getResult(), NewCouponBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The numeric code becomes the whole message, so error code 500 reaches
                        // the subscriber as the text "500".
                        subscriber.onError(new Exception(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // This override does not call super.onFailure, unlike AccountDetailModel.
                        // Only the response's message is forwarded.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }
}
