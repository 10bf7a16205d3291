/*
 * Recharges the customer's balance from a card number typed into recharge_card_no. The submit
 * button asks the presenter for the card's info; showCheckRechargeDialog shows the card number and
 * amount from that answer and, on OK, asks the presenter to credit the card to the balance.
 * showRechargeResultSuccess writes the new balance into recharge_balance.
 */
package app.zalletix.view.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.customer.RechargeBean;
import app.zalletix.presenter.customer.RechargeCardContract;
import app.zalletix.presenter.customer.RechargeCardPresenter;

import com.u1city.module.base.BaseActivity;

/** Recharge card: card number, confirm dialog, then the new balance. */
public class RechargeCardActivity extends BaseActivity implements RechargeCardContract.View {
    private RechargeCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.customer_recharge_card, R.string.customer_recharge_card);
    }

    @Override
    public void initData() {
        presenter = new RechargeCardPresenter(this);
        findViewById(R.id.recharge_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getRechargeableCardInfo(customerId(), cardId(), storeId());
            }
        });
    }

    private String customerId() {
        return String.valueOf(AppContext.userInfo.getCustomerId());
    }

    private String storeId() {
        return AppContext.userInfo.getStoreId();
    }

    /**
     * Trimmed on each call, so surrounding spaces never reach the presenter; an empty field is
     * sent as an empty string.
     */
    private String cardId() {
        return ((EditText) findViewById(R.id.recharge_card_no)).getText().toString().trim();
    }

    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    @Override
    public void showCheckRechargeDialog(RechargeBean bean) {
        // The cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(bean.getCardNo() + "  " + bean.getAmount())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The card id is read again from the field at confirm time rather than
                        // taken from the bean.
                        presenter.submitRechargeableCardToAccountBalance(customerId(), cardId(), storeId());
                    }
                }).show();
    }

    @Override
    public void showRechargeResultSuccess(RechargeBean bean) {
        ((TextView) findViewById(R.id.recharge_balance)).setText(bean.getBalance());
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }
}
