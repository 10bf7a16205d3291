/*
 * The presenter takes a customer id and the model emits that customer's MyWalletBean as an
 * Observable, using the view's BaseActivity. The view shows the bean, or a toast message.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.MyWalletBean;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

/** The customer's wallet (balance). */
public interface MyWalletContract {
    interface View {
        BaseActivity getAppContext();

        void showMyWalletData(MyWalletBean bean);

        void toast(String message);
    }

    interface Presenter {
        void getCustomerWallet(String customerId);
    }

    interface Model {
        Observable<MyWalletBean> getCustomerWallet(BaseActivity activity, String customerId);
    }
}
