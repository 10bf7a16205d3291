/*
 * Shows a coupon that can be bought with points, by "couponInfoId", and exchanges it for the
 * current customer. The coupon is loaded when the screen starts; a click sends the exchange with
 * the same coupon and customer ids. The presenter calls back with the coupon details and then the
 * exchange result, and both go through show().
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.javabean.integral.IntegralExchangeResultBean;
import app.zalletix.presenter.integral.IntegralExchangeProDetailContract;
import app.zalletix.presenter.integral.IntegralExchangeProDetailPresenter;
import app.zalletix.view.TextScreenActivity;

/** A coupon offered for points and its exchange; extra "couponInfoId". */
public class IntegralExchangeProDetailActivity extends TextScreenActivity implements IntegralExchangeProDetailContract.View {
    private IntegralExchangeProDetailPresenter presenter;

    @Override
    public void initData() {
        presenter = new IntegralExchangeProDetailPresenter(this);
        button(R.string.points_exchange);
        // Loads the coupon once at start; the exchange button is added before the data arrives.
        presenter.getCouponInfo(extra("couponInfoId"), customerId());
    }

    @Override
    public void onClick(View v) {
        // onClick does not check the view id, so any click routed here submits an exchange.
        presenter.submitPointExchane(extra("couponInfoId"), customerId());
    }

    @Override
    public void showIntegralExcnangeDetailData(CouponDetailBean couponDetailBean) {
        // The coupon's details are shown when the presenter delivers them.
        show(couponDetailBean);
    }

    @Override
    public void showExchangeResultData(IntegralExchangeResultBean intergralExchangeBean) {
        // The exchange result is shown through the same show() call used for the coupon details.
        show(intergralExchangeBean);
    }
}
