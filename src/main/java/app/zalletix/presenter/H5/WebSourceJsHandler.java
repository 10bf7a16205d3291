package app.zalletix.presenter.H5;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Asks the page for its share title, content and picture; the page answers through this object
 * (added to the WebView as {@link #NAME}) and the answers go to the share presenter.
 */
public class WebSourceJsHandler {
    public static final String NAME = "webSource";

    private WebView webView;
    private WebPageSharePresenter sharePresenter;
    private Handler handler = new Handler(Looper.getMainLooper());

    public WebSourceJsHandler(WebView webView) {
        this.webView = webView;
    }

    public void setSharePresenter(WebPageSharePresenter sharePresenter) {
        this.sharePresenter = sharePresenter;
    }

    /** Runs the page's function and hands its answer to this object's method of that name. */
    private void ask(String pageFunction, String answer) {
        webView.loadUrl("javascript:window." + NAME + "." + answer + "(" + pageFunction + "())");
    }

    public void getShareTitle() {
        ask("getShareTitle", "shareTitle");
    }

    public void getShareContent() {
        ask("getShareContent", "shareContent");
    }

    public void getSharePicUrl() {
        ask("getSharePicUrl", "sharePicUrl");
    }

    public void getMemberShareTitle() {
        ask("getMemberShareTitle", "shareTitle");
    }

    public void getMemberShareContent() {
        ask("getMemberShareContent", "shareContent");
    }

    public void getMemberSharePicUrl() {
        ask("getMemberSharePicUrl", "sharePicUrl");
    }

    @JavascriptInterface
    public void shareTitle(final String title) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sharePresenter.setShareTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void shareContent(final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sharePresenter.setShareContent(content);
            }
        });
    }

    @JavascriptInterface
    public void sharePicUrl(final String picUrl) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sharePresenter.setShareImage(picUrl);
            }
        });
    }
}
