/*
 * Lists service orders or service refunds page by page for the current customer. Three fixed
 * buttons switch to orders, switch to refunds, or load the next page. Every loaded entry adds a
 * button that carries an intent in its tag. The refunds flag chooses both which list is requested
 * and which screen the entry buttons open, and a refresh removes the entry buttons of earlier
 * pages.
 */
package app.zalletix.view.storeService;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceOrderListBean;
import app.zalletix.presenter.storeService.ServiceOrderListContract;
import app.zalletix.presenter.storeService.ServiceOrderListPresenter;
import app.zalletix.view.TextScreenActivity;

/**
 * Service orders or refunds, page by page (extra "moneyId" optional). Each order gets a button to
 * its detail; each refund a button to its refund apply by money id.
 */
public class ServiceOrderListActivity extends TextScreenActivity implements ServiceOrderListContract.View {
    private ServiceOrderListPresenter presenter;
    /**
     * False at start, so the first load asks for orders.
     */
    private boolean refunds;

    @Override
    public void initData() {
        presenter = new ServiceOrderListPresenter(this);
        presenter.attachView(this);
        button(R.string.service_orders);
        button(R.string.service_refunds);
        button(R.string.points_more);
        load(true);
    }

    private void load(boolean refresh) {
        if (refunds) {
            presenter.loadRefundList(refresh, customerId(), extra("moneyId"));
        } else {
            presenter.loadOrderList(refresh, customerId(), extra("moneyId"));
        }
    }

    @Override
    public void onClick(View v) {
        // Entry buttons are recognised by their tag before any id check, so they never switch
        // lists or load pages.
        if (v.getTag() instanceof Intent) {
            startActivity((Intent) v.getTag());
            return;
        }
        if (v.getId() != R.string.points_more) {
            // The orders button sets the flag to false and the refunds button sets it to true; the
            // more button keeps it.
            refunds = v.getId() == R.string.service_refunds;
        }
        // Example: tapping refunds runs loadRefundList with refresh true, and tapping more after
        // that runs loadRefundList with refresh false.
        load(v.getId() != R.string.points_more);
    }

    @Override
    public void showServiceOrderListData(boolean refresh, ServiceOrderListBean list) {
        if (refresh) {
            text.setText("");
            LinearLayout buttons = (LinearLayout) findViewById(R.id.simple_buttons);
            // Every child after the first three is removed. Example: 3 fixed buttons and 5 entry
            // buttons give removeViews(3, 5).
            buttons.removeViews(3, buttons.getChildCount() - 3);
        }
        show(list);
        if (list.getOrderList() != null) {
            for (ServiceOrderListBean.Order order : list.getOrderList()) {
                Button b = button(R.string.service_open);
                // The label gets the order id after the open text.
                b.append(" " + order.getOrderId());
                // The row keeps what it opens, as the list it came from says.
                b.setTag(refunds ? new Intent(this, ServiceRefundApplyActivity.class).putExtra("moneyId", order.getMoneyId())
                        : new Intent(this, ServiceOrderDetailActivity.class).putExtra("orderId", order.getOrderId()));
            }
        }
    }
}
