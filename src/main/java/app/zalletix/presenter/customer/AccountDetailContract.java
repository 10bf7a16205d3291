/*
 * The model takes the activity, customer id, page index and page size, and emits that page as an
 * Observable of AccountDetailBean. Both lists share this shape.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.AccountDetailBean;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

/** Account detail lists: consumption and recharge, one page each call. */
public interface AccountDetailContract {
    interface Model {
        Observable<AccountDetailBean> getAccountConsumptionList(BaseActivity activity, String customerId, int pageIndex, int pageSize);

        Observable<AccountDetailBean> getRechargeAccountList(BaseActivity activity, String customerId, int pageIndex, int pageSize);
    }
}
