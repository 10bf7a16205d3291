package app.zalletix.model.modelWork.share;

import app.zalletix.core.AppContext;

import com.u1city.androidframe.common.text.StringUtils;

/**
 * The tracking suffix that marks a shared link with the customer who shared it.
 */
public class ShareLinkUtils {

    public static String getLinkSuffix() {
        return "&shareCustomerId=" + (AppContext.userInfo == null ? 0 : AppContext.userInfo.getCustomerId());
    }

    /** The link with the tracking suffix, added once. */
    public static String buildShareUrl(String url) {
        url = StringUtils.nullToEmpty(url);
        String suffix = getLinkSuffix();
        if (url.contains(suffix)) {
            return url;
        }
        return url + (url.contains("?") ? suffix : "?" + suffix.substring(1));
    }
}
