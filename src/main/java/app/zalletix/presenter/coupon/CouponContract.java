/*
 * Declares the model call that emits one page of the customer's coupons, filtered by status,
 * store, goods and category.
 */
package app.zalletix.presenter.coupon;

import app.zalletix.model.javabean.coupon.NewCouponBean;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

/** Coupon list of the signed-in customer. */
public interface CouponContract {
    interface Model {
        Observable<NewCouponBean> getCouponList(BaseActivity activity, String status, String pageIndex, String storeId, String goodsId, String categoryId);
    }
}
