/*
 * Shows the success screen for a paid service: initData passes the "manageAssignedId" extra to a
 * ServiceSubscribeSuccessPresenter, and the bean that comes back through showServiceInfo is shown
 * with the inherited show.
 */
package app.zalletix.view.storeService;

import app.zalletix.contract.storeService.ServiceSubscribeSuccessContract;
import app.zalletix.model.javabean.storeService.ServiceSuccessInfoBean;
import app.zalletix.presenter.storeService.ServiceSubscribeSuccessPresenter;
import app.zalletix.view.TextScreenActivity;

/** The paid service; extra "manageAssignedId". */
public class ServiceSubscribeSuccessActivity extends TextScreenActivity implements ServiceSubscribeSuccessContract.View {

    @Override
    public void initData() {
        new ServiceSubscribeSuccessPresenter(this, this).getPayServiceSuccessInfo(extra("manageAssignedId"));
    }

    @Override
    public void showServiceInfo(ServiceSuccessInfoBean info) {
        show(info);
    }
}
