/*
 * Hosts a web page described by a WebPageBean from the launching intent, with a title, a like
 * toggle and a share button shown only for share pages. initView reads the bean and binds the
 * views; initData builds the share and like presenters, registers two JavaScript interfaces and
 * loads the page URL. A WebSourceJsHandler and the share presenter hold each other, so the page's
 * answers reach the presenter and the presenter can ask the page. Every finished load asks for
 * share data again, and onResume reloads the page once when a shared preference flag is set.
 */
package app.zalletix.view.H5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.presenter.H5.WebPageLikePresenter;
import app.zalletix.presenter.H5.WebPageSharePresenter;
import app.zalletix.presenter.H5.WebSourceJsHandler;

import com.u1city.androidframe.common.preference.PreferenceUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

/**
 * Shows the page of the "WEB_PAGE_BEAN" extra with the JS bridge, a like and a share control.
 */
public class U1CityWebViewActivity extends BaseActivity implements View.OnClickListener {
    /** Name under which the page reaches AndroidClickJsHandler. */
    private static final String JS_BRIDGE = "android";

    /**
     * Read in initView; the title, like state, loading choice, URL and both taps all depend on it.
     */
    private WebPageBean webPageBean;
    private WebView webView;
    private TextView likeView;
    private WebPageLikePresenter likePresenter;
    private WebPageSharePresenter sharePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_web_page, 0);
    }

    @Override
    public void initView() {
        webPageBean = (WebPageBean) getIntent().getSerializableExtra("WEB_PAGE_BEAN");
        webView = (WebView) findViewById(R.id.web_view);
        likeView = (TextView) findViewById(R.id.web_like);
        View shareView = findViewById(R.id.web_share);
        StringUtils.setText((TextView) findViewById(R.id.web_title), webPageBean.getTitle());
        likeView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        shareView.setVisibility(webPageBean.isSharePage() ? View.VISIBLE : View.GONE);
        // likeView must be bound before this call, since updateLike writes to it.
        updateLike(webPageBean.isStore());
    }

    @Override
    public void initData() {
        // The handler is created first so the share presenter can take it in its constructor.
        WebSourceJsHandler sourceJsHandler = new WebSourceJsHandler(webView);
        sharePresenter = new WebPageSharePresenter(sourceJsHandler);
        // The handler is then given the presenter back, closing the two-way link between them.
        sourceJsHandler.setSharePresenter(sharePresenter);
        likePresenter = new WebPageLikePresenter(this);

        // JavaScript must be on for the bridge objects registered below to be callable from the
        // page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidClickJsHandler(this), JS_BRIDGE);
        webView.addJavascriptInterface(sourceJsHandler, WebSourceJsHandler.NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webPageBean.isShowLoading()) {
                    startLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished load, reloads included, so share data is requested each
                // time.
                stopLoading();
                // the page sends back its share title, content and picture before a share tap
                sharePresenter.shareWebPage(webPageBean);
            }
        });
        webView.loadUrl(webPageBean.getWebPageUrl());
    }

    /** Shows whether the page is liked. */
    public void updateLike(boolean liked) {
        likeView.setSelected(liked);
        likeView.setText(liked ? R.string.web_liked : R.string.web_like);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.web_like) {
            likePresenter.toggleLike(webPageBean);
        } else {
            // Any click that is not the like view is the share view, the only other view given
            // this listener.
            sharePresenter.shareWithIntegral(webPageBean, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bridge marks the page for a reload when it switched the store.
        if (PreferenceUtils.getBoolean(this, "REFRESH_WEB_VIEW")) {
            // The flag is cleared before reloading, so one mark causes one reload rather than one
            // on every resume.
            PreferenceUtils.putBoolean(this, "REFRESH_WEB_VIEW", false);
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears down the screen.
        webView.destroy();
        super.onDestroy();
    }
}
