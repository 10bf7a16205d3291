package app.zalletix.view.integral;

import app.zalletix.model.javabean.integral.ExchangeRecordList;
import app.zalletix.presenter.integral.IntegralRecordContract;
import app.zalletix.presenter.integral.IntegralRecordPresenter;
import app.zalletix.view.TextScreenActivity;

/** The points exchange records. */
public class IntegralRecordActivity extends TextScreenActivity implements IntegralRecordContract.View {

    @Override
    public void initData() {
        IntegralRecordPresenter presenter = new IntegralRecordPresenter(this);
        presenter.attachView(this);
        presenter.loadExchangeRecords(true);
    }

    @Override
    public void getPointExchangeListFinish(boolean isRefresh, ExchangeRecordList list) {
        show(list);
    }
}
