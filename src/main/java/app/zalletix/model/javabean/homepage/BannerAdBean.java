package app.zalletix.model.javabean.homepage;

/**
 * One entry of a banner module.
 */
public class BannerAdBean {
    private String picUrl;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
