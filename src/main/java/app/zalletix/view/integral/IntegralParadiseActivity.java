/*
 * Shows the points exchange list as plain text rows and pages through it. initData asks the
 * presenter for the first page. showData adds each page's rows, clearing them first on a refresh,
 * and records the server's total. The scroll listener and the more button both go through
 * loadMore, which asks for the next page only while no request is pending and fewer rows are shown
 * than that total. The loading flag, shared by load, showData and showToast, keeps page requests
 * from overlapping, but a refresh skips that check.
 */
package app.zalletix.view.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;
import app.zalletix.presenter.integral.IntegralParadiseContract;
import app.zalletix.presenter.integral.IntegralParadisePresenter;

import com.u1city.module.base.BaseActivity;

/**
 * The points paradise: the paged exchange list; more at the bottom of the list or by the button.
 */
public class IntegralParadiseActivity extends BaseActivity implements IntegralParadiseContract.View, View.OnClickListener {
    /**
     * Created and attached in initData and destroyed in onDestroy.
     */
    private IntegralParadisePresenter presenter;
    private ScrollView scrollView;
    private LinearLayout listView;
    private View moreView;
    /**
     * Total item count reported by the last page; it stays 0 until the first page arrives, so
     * loadMore does nothing before then.
     */
    private int total;
    /**
     * True from sending a request until showData or showToast answers it.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_integral_paradise, R.string.paradise_title);
    }

    @Override
    public void initView() {
        scrollView = (ScrollView) findViewById(R.id.paradise_scroll);
        listView = (LinearLayout) findViewById(R.id.paradise_list);
        moreView = findViewById(R.id.paradise_more);
        moreView.setOnClickListener(this);
        findViewById(R.id.paradise_refresh).setOnClickListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // canScrollVertically(1) is false once the list can scroll no further down, so
                // reaching the bottom asks for more. This fires on each scroll change, and
                // loadMore's guard drops the repeats.
                if (!scrollView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter = new IntegralParadisePresenter(this);
        presenter.attachView(this);
        // The first load is a refresh, so showData clears the list before adding rows.
        load(true);
    }

    private void load(boolean refresh) {
        // Set before the call so a scroll event during the request cannot start a second page.
        loading = true;
        presenter.getNewPointExchaneList(refresh, String.valueOf(AppContext.userInfo.getCustomerId()));
    }

    private void loadMore() {
        // Example: with total 25, 20 rows shown and no request pending, the next page is loaded;
        // with 25 rows shown nothing happens.
        if (!loading && listView.getChildCount() < total) {
            load(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == moreView) {
            loadMore();
        } else {
            // Any other clicked view is the refresh button, which reloads from the first page even
            // while a page request is still pending.
            load(true);
        }
    }

    @Override
    public void showData(boolean isPull, IntegralExchangePageBean result) {
        loading = false;
        if (isPull) {
            listView.removeAllViews();
        }
        // The total is taken from every page, so a changed server count moves the paging limit.
        total = result.getTotal();
        if (result.getExchangeList() != null) {
            for (final IntegralExchangePageBean.ExchangeItem item : result.getExchangeList()) {
                TextView row = new TextView(this);
                row.setText(item.getCouponName() + "  " + item.getPoint());
                // a row opens its coupon's exchange detail
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(IntegralParadiseActivity.this, IntegralExchangeProDetailActivity.class)
                                .putExtra("couponInfoId", item.getCouponInfoId()));
                    }
                });
                listView.addView(row);
            }
        }
        // Example: total 25 with 20 rows leaves the button enabled; once 25 rows are shown it is
        // disabled.
        moreView.setEnabled(listView.getChildCount() < total);
    }

    @Override
    public void showToast(String msg) {
        // Clears the flag on messages so paging can resume after a request that ends in a message
        // instead of data.
        loading = false;
        super.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears the activity down.
        presenter.destroy();
        super.onDestroy();
    }
}
