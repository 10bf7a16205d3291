/*
 * Loads one store service by its "sId" extra for the chosen shop and customer. Two buttons either
 * collect the service through the presenter or open the booking screen with the same service and
 * shop. Each presenter answer, success or failure, is shown as text.
 */
package app.zalletix.view.storeService;

import android.content.Intent;
import android.view.View;

import app.zalletix.R;
import app.zalletix.contract.storeService.ServiceDetailContract;
import app.zalletix.model.javabean.storeService.ServiceDetailBean;
import app.zalletix.presenter.storeService.ServiceDetailPresenter;
import app.zalletix.view.TextScreenActivity;

import com.u1city.module.common.ResponseData;

/** A store service: collect it or book it; extras "sId", "shopId" (default the user's store). */
public class ServiceDetailActivity extends TextScreenActivity implements ServiceDetailContract.View {
    private ServiceDetailPresenter presenter;

    @Override
    public void initData() {
        presenter = new ServiceDetailPresenter(this);
        presenter.attachView(this);
        button(R.string.service_collect);
        button(R.string.service_book);
        // The customer id is passed for two of the presenter's parameters.
        presenter.getServiceDetailInfo(extra("sId"), shopId(), customerId(), customerId());
    }

    @Override
    public void onClick(View v) {
        // Any tap other than the collect button is the book button.
        if (v.getId() == R.string.service_collect) {
            presenter.submitCollectState(customerId(), shopId(), extra("sId"));
        } else {
            // The shop id is forwarded so the booking screen uses the same shop as this detail.
            startActivity(new Intent(this, ServiceSubmitOrderActivity.class).putExtra("sId", extra("sId")).putExtra("shopId", shopId()));
        }
    }

    @Override
    public void showServiceDetailInfoSucess(ServiceDetailBean detail) {
        show(detail);
    }

    @Override
    public void showServiceDetailInfoFail() {
        show(getString(R.string.service_detail_fail));
    }

    @Override
    public void showSwitchShop(ResponseData switchShopBean) {
        // The server's message is shown with the switch-shop label.
        show(R.string.service_switch_shop, switchShopBean.getMessage());
    }

    @Override
    public void collectStateSuccess() {
        show(getString(R.string.service_collected));
    }

    @Override
    public void collectStateFail() {
        show(getString(R.string.service_collect_fail));
    }
}
