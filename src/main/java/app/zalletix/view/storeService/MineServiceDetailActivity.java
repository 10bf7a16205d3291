/*
 * Loads the detail of one purchased service by its "serviceId" extra when the screen starts and
 * shows it; there are no buttons.
 */
package app.zalletix.view.storeService;

import app.zalletix.contract.storeService.MineServiceDetailContract;
import app.zalletix.model.javabean.storeService.MyServiceDetailBean;
import app.zalletix.presenter.storeService.MineServiceDetailPresenter;
import app.zalletix.view.TextScreenActivity;

/** One service the customer bought; extra "serviceId". */
public class MineServiceDetailActivity extends TextScreenActivity implements MineServiceDetailContract.View {

    @Override
    public void initData() {
        MineServiceDetailPresenter presenter = new MineServiceDetailPresenter(this);
        presenter.attachView(this);
        // The id is read from the extra and handed to the presenter unchanged.
        presenter.loadDetail(extra("serviceId"));
    }

    @Override
    public void showServiceDetail(MyServiceDetailBean detail) {
        show(detail);
    }
}
