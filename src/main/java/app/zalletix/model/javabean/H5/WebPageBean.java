package app.zalletix.model.javabean.H5;

import java.io.Serializable;

/**
 * One in-app web page: its type, target id, URL, title and the share / loading / liked flags.
 * Travels to U1CityWebViewActivity as the "WEB_PAGE_BEAN" extra.
 */
public class WebPageBean implements Serializable {
    private int webPageType;
    private String id;
    private String webPageUrl;
    private String title;
    private boolean sharePage;
    private boolean showLoading = true;
    /** Whether the user has liked (stored) this page. */
    private boolean store;

    public WebPageBean(int webPageType, String id, String webPageUrl, String title, boolean sharePage) {
        this.webPageType = webPageType;
        this.id = id;
        this.webPageUrl = webPageUrl;
        this.title = title;
        this.sharePage = sharePage;
    }

    public int getWebPageType() {
        return webPageType;
    }

    public String getId() {
        return id;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSharePage() {
        return sharePage;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }
}
