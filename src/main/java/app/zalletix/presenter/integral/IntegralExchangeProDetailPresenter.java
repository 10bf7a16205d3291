/*
 * Drives the coupon exchange screen by subscribing to the model's two Observables and forwarding
 * results or error messages to the view. Each call binds its stream to the view's activity
 * lifecycle, starts the request on an io thread and delivers the outcome on the Android main
 * thread. The view is held from construction and provides both the context and the callbacks.
 */
package app.zalletix.presenter.integral;

import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;

import com.u1city.module.common.DebugLog;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IntegralExchangeProDetailPresenter implements IntegralExchangeProDetailContract.Presenter {

    private IntegralExchangeProDetailContract.View view;
    private IntegralExchangeProDetailContract.Model model;


    public IntegralExchangeProDetailPresenter(IntegralExchangeProDetailContract.View view) {
        this.view = view;
        this.model = new IntegralExchangeProDetailModelImpl();
    }

    @Override
    public void getCouponInfo(String couponInfoId, String customerId) {
        // The same activity is the request callback's context and the lifecycle source, so the
        // subscription is bound to that activity's lifecycle.
        model.getCouponInfo(view.getAppContext(), couponInfoId, customerId)
                .compose(view.getAppContext().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CouponDetailBean>() {
                    @Override
                    public void call(CouponDetailBean couponDetailBean) {
                        showCouponDetail(couponDetailBean);
                    }

                    public void showCouponDetail(CouponDetailBean couponDetailBean) {
                        // The bean is logged before it is displayed.
                        DebugLog.e(couponDetailBean.toString());
                        view.showIntegralExcnangeDetailData(couponDetailBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleCouponError(throwable);
                    }

                    public void handleCouponError(Throwable e) {
                        // Model errors carry either a status code or the server message, and that
                        // text is shown as it is.
                        view.toast(e.getMessage());
                    }
                });
    }


    @Override
    public void submitPointExchane(String couponInfoId, String customerId) {
        // Submission follows the same chain as getCouponInfo. Each call sends a new exchange
        // request, so calling it twice submits twice.
        model.submitPointExchane(view.getAppContext(), couponInfoId, customerId)
                .compose(view.getAppContext().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IntegralExchangeResultBean>() {
                    @Override
                    public void call(IntegralExchangeResultBean intergralExchangeBean) {
                        showExchangeResult(intergralExchangeBean);
                    }

                    public void showExchangeResult(IntegralExchangeResultBean intergralExchangeBean) {
                        view.showExchangeResultData(intergralExchangeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleCouponError(throwable);
                    }

                    public void handleCouponError(Throwable e) {
                        view.toast(e.getMessage());
                    }
                });
    }

}
