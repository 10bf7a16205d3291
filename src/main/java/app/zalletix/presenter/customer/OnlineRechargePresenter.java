/*
 * Drives the online-recharge screen by asking OnlineRechargeModel for data and routing each
 * outcome to the view. Loading recharge info ends in view.setData, submitting an amount ends in
 * view.startPay with the returned payment data, and the success query ends in
 * view.showRechargeResultSuccess. The two Rx requests run on the IO scheduler, deliver on the
 * Android main thread and are bound to the activity's lifecycle. An error in those requests is
 * shown only as a toast of its message.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ApiCallback;
import com.u1city.module.common.ResponseData;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OnlineRechargePresenter implements OnlineRechargeContract.Presenter {
    private OnlineRechargeContract.View view;

    private OnlineRechargeContract.Model model;
    /**
     * The view must be non-null, because every request reads view.getAppContext(), which also has
     * to supply bindToLifecycle.
     */
    public OnlineRechargePresenter(OnlineRechargeContract.View view){
        this.view=view;
        model=new OnlineRechargeModel();
    }
    @Override
    public void getOnlineRechargeInfo(String customerId, String storeId) {
        // bindToLifecycle ends the subscription with the activity's lifecycle, so a response that
        // arrives after the screen is gone is not delivered to the view.
        model.getOnlineRechargeInfo(view.getAppContext(),customerId,storeId)
                .compose(view.getAppContext().<OnlineRechargeBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OnlineRechargeBean>() {
                    @Override
                    public void call(OnlineRechargeBean onlineRechargeBean) {
                        showData(onlineRechargeBean);
                    }

                    private void showData(OnlineRechargeBean onlineRechargeBean) {
                        view.setData(onlineRechargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }

                    private void showError(Throwable throwable) {
                        // For an error code the message is the code as text, e.g. "404"; for a
                        // server failure it is the server's own message.
                        view.toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void submitPayOnlineRecharge(String customerId, String storeId,String amount) {
           // The amount string goes to the model unchanged; nothing here checks or formats it.
           model.submitPayOnlineRecharge(view.getAppContext(),customerId,storeId,amount)
                   .compose(view.getAppContext().<OnlineRechargeDataBean>bindToLifecycle())
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Action1<OnlineRechargeDataBean>() {
                       @Override
                       public void call(OnlineRechargeDataBean onlineRechargePayBean) {
                           showData(onlineRechargePayBean);
                       }

                       private void showData(OnlineRechargeDataBean onlineRechargePayBean) {
                           view.startPay(onlineRechargePayBean);
                       }
                   }, new Action1<Throwable>() {
                       @Override
                       public void call(Throwable throwable) {
                           showError(throwable);
                       }

                       private void showError(Throwable throwable) {
                           view.toast(throwable.getMessage());
                       }
                   });
    }

    @Override
    public void getRechargeSuccessInfo(String customerId, String storeId) {
        // This request uses a plain ApiCallback instead of an Observable, so it is not bound to
        // the lifecycle and is not moved to the IO scheduler by this code.
        model.getRechargeSuccessInfo(view.getAppContext(), customerId, storeId, new ApiCallback(view.getAppContext()) {
            @Override
            public void onResult(ResponseData response) throws Exception {
                OnlineRechargeSuccessBean bean = JsonHelper.getInstance().fromJson(response.getResult(), OnlineRechargeSuccessBean.class);
                view.showRechargeResultSuccess(bean);
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onFailure(ResponseData json) {
                // The base failure handling runs first, then the server message is shown as a
                // toast.
                super.onFailure(json);
                view.toast(json.getMessage());
            }
        });
    }
}
