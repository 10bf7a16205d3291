// Stand-in for the maker's share/push library class of this name (not served), written from its callers.
package moncity.umengcenter.share;

public class ShareInfo extends ShareParams {

    public void setLinkUrl(String linkUrl) {
        setTargetUrl(linkUrl);
    }
}
