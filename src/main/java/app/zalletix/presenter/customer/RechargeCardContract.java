/*
 * Both steps use one argument set: customer, card and store ids. Each model call emits a
 * RechargeBean. The view shows the first step's bean as a confirmation dialog and the second
 * step's bean as the success result, and it uses toast for messages.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.RechargeBean;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

/** Recharge card: card info to confirm, then its value onto the balance. */
public interface RechargeCardContract {
    interface View {
        BaseActivity getAppContext();

        void showCheckRechargeDialog(RechargeBean bean);

        void showRechargeResultSuccess(RechargeBean bean);

        void toast(String message);
    }

    interface Presenter {
        void getRechargeableCardInfo(String customerId, String cardId, String storeId);

        void submitRechargeableCardToAccountBalance(String customerId, String cardId, String storeId);
    }

    interface Model {
        Observable<RechargeBean> getRechargeableCardInfo(BaseActivity activity, String customerId, String cardId, String storeId);

        Observable<RechargeBean> submitRechargeableCardToAccountBalance(BaseActivity activity, String customerId, String cardId, String storeId);
    }
}
