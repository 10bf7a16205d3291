/*
 * Defines the view, presenter and model roles for the online-recharge screen. Each of the
 * presenter's three operations has a model counterpart that takes the activity as an extra first
 * argument. Two of those model calls return Observables; getRechargeSuccessInfo instead reports
 * through a RequestCallback supplied by the caller.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.RequestCallback;

import rx.Observable;

public interface OnlineRechargeContract {
    interface View {
        BaseActivity getAppContext();

        /**
         * Takes OnlineRechargeDataBean, the type that the model's submitPayOnlineRecharge emits.
         */
        void startPay(OnlineRechargeDataBean onlineRechargeBean);

        void toast(String message);

        void setData(OnlineRechargeBean onlineRechargeBean);

        void showRechargeResultSuccess(OnlineRechargeSuccessBean successBean);

        /**
         * Takes the same OnlineRechargeBean type as setData.
         */
        void showCheckRechargeDialog(OnlineRechargeBean onlineRechargeBean);
    }

    interface Presenter {
        void getOnlineRechargeInfo(String customerId, String storeId);

        void submitPayOnlineRecharge(String customerId, String rechargeId, String payType);

        void getRechargeSuccessInfo(String storeId, String orderNo);
    }

    interface Model {
        /**
         * Unlike its two siblings, this returns nothing; the result arrives only through the
         * callback passed in.
         */
        void getRechargeSuccessInfo(BaseActivity mContext, String storeId, String orderNo, RequestCallback callback);

        Observable<OnlineRechargeBean> getOnlineRechargeInfo(BaseActivity activity, String customerId, String storeId);

        Observable<OnlineRechargeDataBean> submitPayOnlineRecharge(BaseActivity activity, String customerId, String rechargeId, String payType);
    }
}
