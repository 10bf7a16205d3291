package app.zalletix.view.storeService;

import android.content.Intent;
import android.view.View;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceOrderDetailBean;
import app.zalletix.presenter.storeService.ServiceOrderDetailContract;
import app.zalletix.presenter.storeService.ServiceOrderDetailPresenter;
import app.zalletix.view.TextScreenActivity;

/** One service order: cancel it or apply for its refund; extra "orderId". */
public class ServiceOrderDetailActivity extends TextScreenActivity implements ServiceOrderDetailContract.View {
    private ServiceOrderDetailPresenter presenter;

    @Override
    public void initData() {
        presenter = new ServiceOrderDetailPresenter(this);
        presenter.attachView(this);
        button(R.string.service_cancel);
        button(R.string.service_refund);
        presenter.loadOrderDetail(customerId(), extra("orderId"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.string.service_cancel) {
            presenter.cancelOrder(customerId(), extra("orderId"));
        } else {
            startActivity(new Intent(this, ServiceRefundApplyActivity.class).putExtra("orderId", extra("orderId")));
        }
    }

    @Override
    public void showData(ServiceOrderDetailBean detail) {
        show(detail);
    }
}
