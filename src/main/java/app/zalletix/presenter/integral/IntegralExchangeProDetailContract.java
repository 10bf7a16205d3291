/*
 * Declares the contract for a coupon exchange screen. The model fetches a coupon's details or
 * submits a points exchange for it, each as an Observable. The presenter starts those two actions,
 * and the view supplies the activity and shows results or messages.
 */
package app.zalletix.presenter.integral;

import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

public interface IntegralExchangeProDetailContract {

    interface Model {

        Observable<CouponDetailBean> getCouponInfo(BaseActivity context, String couponInfoId, String customerId);

        Observable<IntegralExchangeResultBean> submitPointExchane(BaseActivity context, String couponInfoId, String customerId);

    }

    interface Presenter {

        void getCouponInfo(String couponInfoId, String customerId);

        void submitPointExchane(String couponInfoId, String customerId);

    }

    interface View {
        BaseActivity getAppContext();

        void showIntegralExcnangeDetailData(CouponDetailBean couponDetailBean);

        void showExchangeResultData(IntegralExchangeResultBean intergralExchangeBean);

        void toast(String message);

    }
}
