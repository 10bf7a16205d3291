/*
 * Shows a customer's points detail through IntegralDetailPresenter, with an optional "pointType"
 * filter. The first load refreshes, and two buttons ask for the next page or a fresh start. Each
 * result is written through show(), with the text cleared first only on a refresh.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.IntegralDetailBean;
import app.zalletix.presenter.integral.IntegralDetailContract;
import app.zalletix.presenter.integral.IntegralDetailPresenter;
import app.zalletix.view.TextScreenActivity;

import java.util.List;

/** Points detail, page by page; extra "pointType" (optional). */
public class IntegralDetailActivity extends TextScreenActivity implements IntegralDetailContract.View {
    private IntegralDetailPresenter presenter;

    @Override
    public void initData() {
        presenter = new IntegralDetailPresenter(this);
        presenter.attachView(this);
        button(R.string.points_more);
        button(R.string.points_refresh);
        // The first load counts as a refresh so the screen starts empty.
        presenter.loadPointDetail(true, extra("pointType"));
    }

    @Override
    public void onClick(View v) {
        // Only a view whose id equals the refresh string's id refreshes; a click on any other view
        // loads the next page.
        presenter.loadPointDetail(v.getId() == R.string.points_refresh, extra("pointType"));
    }

    @Override
    public void getPointDetailListFinish(boolean isRefresh, List<IntegralDetailBean> pointDetailList) {
        if (isRefresh) {
            // Clearing before show drops the earlier pages on a refresh, so the list restarts.
            text.setText("");
        }
        show(pointDetailList);
    }
}
