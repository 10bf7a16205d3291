/*
 * Wraps store-template and layout requests to ApiClient as RxJava Observables, and passes three
 * other requests straight through with the caller's ResponseCallback. In the Observable methods
 * nothing is sent until a subscriber arrives, and each subscription issues its own request. A
 * successful answer is parsed from its result JSON into one bean, which is emitted before
 * completion, and an error status or a failure ends the stream with an exception. The pass-through
 * methods return nothing and report only through the given callback.
 */
package app.zalletix.model.modelWork.customPage;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.view.homepage.custompage.CustomPageContract;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseCallback;
import com.u1city.module.common.ResponseData;

import rx.Observable;
import rx.Subscriber;

public class CustomPageWork implements CustomPageContract.Model {
    @Override
    public Observable<TemplateTabListBean> getTemplateTabList(final Context context, final String storeId, final String templateId, final int type) {
        return Observable.create(new Observable.OnSubscribe<TemplateTabListBean>() {
            @Override
            public void call(final Subscriber<? super TemplateTabListBean> subscriber) {
                ApiClient.getInstance().getTemplateTabList(storeId, templateId, type, new ResponseCallback(context, false, false) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        // The whole result JSON maps onto TemplateTabListBean, whatever JsonHelper
                        // returns is emitted, and onCompleted follows at once, so each
                        // subscription sees one item at most.
                        TemplateTabListBean templateTabListBean = JsonHelper.getInstance().fromJson(state.getResultJson(), TemplateTabListBean.class);
                        subscriber.onNext(templateTabListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A status-code error keeps only the code, so the exception message is
                        // that code as text; for example, 404 becomes "404".
                        subscriber.onError(new Exception(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        // A failed answer reports the message held in the ResponseData instead of
                        // a code.
                        subscriber.onError(new Exception(state.getMessage()));
                    }
                });

            }
        });
    }

    @Override
    public Observable<CustomerLayoutTypeBean> getCustomerLayoutType(final Context context, final int layoutId, final int customerType) {
        return Observable.create(new Observable.OnSubscribe<CustomerLayoutTypeBean>() {
            @Override
            public void call(final Subscriber<? super CustomerLayoutTypeBean> subscriber) {
                // Only layoutId is sent, turned into its decimal string (7 becomes "7"); this
                // callback is built with both flags true, where getTemplateTabList passes false,
                // false.
                ApiClient.getInstance().getCustomerLayoutType(String.valueOf(layoutId), new ResponseCallback(context, true, true) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        CustomerLayoutTypeBean customerLayoutTypeBean =
                            JsonHelper.getInstance().fromJson(state.getResultJson(), CustomerLayoutTypeBean.class);
                        subscriber.onNext(customerLayoutTypeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Exception(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        subscriber.onError(new Exception(state.getMessage()));
                    }
                });
            }
        });
    }


    @Override
    public void getEnableSwitchStoreList(String customerId, String storeId, String userId, ResponseCallback handle) {
        // Forwards the ids unchanged, and the result reaches the caller only through handle.
        ApiClient.getInstance().getEnableSwitchStoreList(customerId, storeId, userId, handle);
    }

    @Override
    public void submitSwitchStore(String customerId, final ResponseCallback handle) {
        ApiClient.getInstance().submitSwitchStore(customerId, handle);
    }

    /**
     * Requests the first page (20 entries) for the current customer.
     */
    @Override
    public void getDefaultDelivery(ResponseCallback handle) {
        // The customer id is read from AppContext.userInfo at call time, so userInfo must be set
        // before this runs.
        ApiClient.getInstance().getDefaultDelivery(AppContext.userInfo.getCustomerId(), 0, 20, handle);
    }
}
