/*
 * Loads one service order by its "orderId" extra and shows it. Four buttons cancel the order,
 * apply for its refund, open the service it is for, or open the customer's own copy of that
 * service. The last two read their ids from the loaded detail.
 */
package app.zalletix.view.storeService;

import android.content.Intent;
import android.view.View;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;
import app.zalletix.presenter.storeService.ServiceOrderDetailContract;
import app.zalletix.presenter.storeService.ServiceOrderDetailPresenter;
import app.zalletix.view.TextScreenActivity;

/** One service order: cancel it, apply for its refund, or open its service; extra "orderId". */
public class ServiceOrderDetailActivity extends TextScreenActivity implements ServiceOrderDetailContract.View {
    private ServiceOrderDetailPresenter presenter;
    /**
     * Starts as an empty bean so taps before the detail arrives do not dereference null; until
     * then the ids come from that empty bean.
     */
    private ServiceOrderDetailBean detail = new ServiceOrderDetailBean();

    @Override
    public void initData() {
        presenter = new ServiceOrderDetailPresenter(this);
        presenter.attachView(this);
        button(R.string.service_cancel);
        button(R.string.service_refund);
        button(R.string.service_detail);
        button(R.string.service_my_detail);
        presenter.loadOrderDetail(customerId(), extra("orderId"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.string.service_cancel) {
            presenter.cancelOrder(customerId(), extra("orderId"));
        } else if (v.getId() == R.string.service_refund) {
            // Only the order id goes to the refund screen, so it takes its apply-by-order path.
            startActivity(new Intent(this, ServiceRefundApplyActivity.class).putExtra("orderId", extra("orderId")));
        } else if (v.getId() == R.string.service_detail) {
            startActivity(new Intent(this, ServiceDetailActivity.class).putExtra("sId", detail.getSId()));
        } else {
            // The fallback branch handles the my-detail button.
            startActivity(new Intent(this, MineServiceDetailActivity.class).putExtra("serviceId", detail.getServiceId()));
        }
    }

    @Override
    public void showData(ServiceOrderDetailBean detail) {
        // Kept so the detail buttons use the ids of the loaded order.
        this.detail = detail;
        show(detail);
    }
}
