/*
 * Lists the points exchange records a page at a time through the presenter. Two buttons load
 * either the next page or the list from the start, and a refreshed page clears the text before it
 * is shown.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.ExchangeRecordList;
import app.zalletix.presenter.integral.IntegralRecordContract;
import app.zalletix.presenter.integral.IntegralRecordPresenter;
import app.zalletix.view.TextScreenActivity;

/** The points exchange records, a page at a time. */
public class IntegralRecordActivity extends TextScreenActivity implements IntegralRecordContract.View {
    private IntegralRecordPresenter presenter;

    @Override
    public void initData() {
        presenter = new IntegralRecordPresenter(this);
        presenter.attachView(this);
        button(R.string.points_more);
        button(R.string.points_refresh);
        presenter.loadExchangeRecords(true);
    }

    @Override
    public void onClick(View v) {
        // Example: the refresh button passes true and reloads from the start; the more button
        // passes false and asks for the next page.
        presenter.loadExchangeRecords(v.getId() == R.string.points_refresh);
    }

    @Override
    public void getPointExchangeListFinish(boolean isRefresh, ExchangeRecordList list) {
        // Only a refresh clears the text shown so far.
        if (isRefresh) {
            text.setText("");
        }
        show(list);
    }
}
