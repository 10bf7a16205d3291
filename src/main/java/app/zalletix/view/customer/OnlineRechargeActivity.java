/*
 * Runs an online recharge for the logged-in customer at the user's store. initData asks the
 * presenter for recharge options, and setData turns each into a button labelled with its amount. A
 * tap submits that amount; startPay hands the returned order number to OrderPay, and only a paid
 * result leads to the request for success info, which showRechargeResultSuccess shows as an amount
 * line and a balance line.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.presenter.customer.OnlineRechargeContract;
import app.zalletix.presenter.customer.OnlineRechargePresenter;
import app.zalletix.sdk.pay.OrderPay;

import com.u1city.module.base.BaseActivity;

/** Online recharge: one button per option; paying hands the order to OrderPay, and a paid recharge shows its result. */
public class OnlineRechargeActivity extends BaseActivity implements OnlineRechargeContract.View {
    private OnlineRechargePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_list, R.string.customer_online_recharge);
    }

    @Override
    public void initData() {
        presenter = new OnlineRechargePresenter(this);
        presenter.getOnlineRechargeInfo(customerId(), AppContext.userInfo.getStoreId());
    }

    /**
     * Read from AppContext.userInfo on each call, not cached, so every request uses the current
     * user.
     */
    private String customerId() {
        return String.valueOf(AppContext.userInfo.getCustomerId());
    }

    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    @Override
    public void startPay(OnlineRechargeDataBean bean) {
        new OrderPay(this).pay(AppContext.userInfo.getCustomerId(), 1, 1, bean.getOrderNo(), 0, "", "", new OrderPay.OnPayListener() {
            @Override
            public void onPayResult(boolean paid) {
                // the success info is asked for only once the recharge is paid
                if (paid) {
                    presenter.getRechargeSuccessInfo(customerId(), AppContext.userInfo.getStoreId());
                }
            }
        });
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void setData(OnlineRechargeBean bean) {
        LinearLayout buttons = (LinearLayout) findViewById(R.id.simple_buttons);
        // Buttons are cleared first, so a repeated setData, also reached through
        // showCheckRechargeDialog, replaces the options instead of duplicating them.
        buttons.removeAllViews();
        for (final OnlineRechargeBean.Option option : bean.getRechargeList()) {
            Button button = new Button(this);
            button.setText(option.getAmount());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The option is final per loop pass, so each button submits its own amount
                    // string.
                    presenter.submitPayOnlineRecharge(customerId(), AppContext.userInfo.getStoreId(), option.getAmount());
                }
            });
            buttons.addView(button);
        }
    }

    @Override
    public void showRechargeResultSuccess(OnlineRechargeSuccessBean bean) {
        ((TextView) findViewById(R.id.simple_text)).setText(bean.getAmount() + "\n" + bean.getBalance());
    }

    @Override
    public void showCheckRechargeDialog(OnlineRechargeBean bean) {
        // The check step only redraws the option buttons from the bean.
        setData(bean);
    }
}
