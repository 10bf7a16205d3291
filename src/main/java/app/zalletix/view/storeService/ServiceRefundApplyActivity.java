/*
 * Loads refund info and submits a service refund with a typed reason and amount. The "moneyId"
 * extra picks the mode. When it is empty, the screen works by "orderId" and applies for a new
 * refund; otherwise it loads and modifies the refund with that money id. initData and onClick make
 * the same test, so loading and submitting use the same mode.
 */
package app.zalletix.view.storeService;

import android.view.View;
import android.widget.EditText;

import app.zalletix.R;
import app.zalletix.contract.storeService.ServiceRefundApplyContract;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;
import app.zalletix.presenter.storeService.ServiceRefundApplyPresenter;
import app.zalletix.view.TextScreenActivity;

/** Applying for a service refund (extra "orderId"), or changing one (extra "moneyId"). */
public class ServiceRefundApplyActivity extends TextScreenActivity implements ServiceRefundApplyContract.View {
    private ServiceRefundApplyPresenter presenter;
    private EditText reason;
    private EditText money;

    @Override
    public void initData() {
        // The activity is passed for both constructor arguments, and no attachView call follows.
        presenter = new ServiceRefundApplyPresenter(this, this);
        reason = input(R.string.service_reason);
        money = input(R.string.service_money);
        button(R.string.service_submit);
        if (extra("moneyId").isEmpty()) {
            presenter.getServiceRefundInfoByOrderId(extra("orderId"), customerId());
        } else {
            presenter.getServiceRefundInfoByMoneyId(extra("moneyId"));
        }
    }

    @Override
    public void onClick(View v) {
        // The user's stored mobile goes with the request, not a typed number.
        String mobile = AppContext.userInfo.getMobile();
        if (extra("moneyId").isEmpty()) {
            // Reason and amount are sent as typed, with no check on this screen; the empty strings
            // fill parameters this screen does not set.
            presenter.submitApplyServiceRefund(extra("orderId"), customerId(), "", reason.getText().toString(), "",
                    money.getText().toString(), mobile, "", "");
        } else {
            presenter.submitModifyServiceRefund(extra("moneyId"), customerId(), "", reason.getText().toString(), "",
                    money.getText().toString(), mobile, "");
        }
    }

    @Override
    public void showRefundInfo(ServiceRefundInfoBean serviceRefundInfoBean) {
        show(serviceRefundInfoBean);
    }

    @Override
    public void submitRefundSuccess() {
        show(getString(R.string.service_refund_done));
    }
}
