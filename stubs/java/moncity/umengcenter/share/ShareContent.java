// Stand-in for the maker's share/push library class of this name (not served), written from its callers.
package moncity.umengcenter.share;

public class ShareContent extends ShareParams {

    public void setDescription(String description) {
        setContent(description);
    }

    public void setImage(String image) {
        setImageUrl(image);
    }

    public void setUrl(String url) {
        setTargetUrl(url);
    }
}
