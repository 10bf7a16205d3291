/*
 * Loads the service codes that can be returned for the current customer and the user's store when
 * the screen starts, and shows the list the presenter returns.
 */
package app.zalletix.view.storeService;

import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.storeService.ServiceCodeListBean;
import app.zalletix.presenter.storeService.ServiceCodeContract;
import app.zalletix.presenter.storeService.ServiceCodePresenter;
import app.zalletix.view.TextScreenActivity;

/** The service codes that can be returned, in the user's store. */
public class ServiceCodeActivity extends TextScreenActivity implements ServiceCodeContract.View {

    @Override
    public void initData() {
        // The store comes from the user's info, not from a shopId extra.
        new ServiceCodePresenter(this).getEnableReturnServiceCodeList(customerId(), AppContext.userInfo.getStoreId());
    }

    @Override
    public void showData(ServiceCodeListBean listBean) {
        show(listBean);
    }
}
