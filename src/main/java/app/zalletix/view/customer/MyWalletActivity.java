/*
 * Shows the logged-in customer's wallet balance. initData creates a MyWalletPresenter, keeps no
 * reference to it, and asks for the wallet by the customer id as a string; showMyWalletData writes
 * the balance into simple_text, and messages arrive through toast as ordinary toasts.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.customer.MyWalletBean;
import app.zalletix.presenter.customer.MyWalletContract;
import app.zalletix.presenter.customer.MyWalletPresenter;

import com.u1city.module.base.BaseActivity;

/** The wallet: shows the balance. */
public class MyWalletActivity extends BaseActivity implements MyWalletContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_list, R.string.customer_wallet);
    }

    @Override
    public void initData() {
        new MyWalletPresenter(this).getCustomerWallet(String.valueOf(AppContext.userInfo.getCustomerId()));
    }

    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    @Override
    public void showMyWalletData(MyWalletBean bean) {
        ((TextView) findViewById(R.id.simple_text)).setText(bean.getBalance());
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }
}
