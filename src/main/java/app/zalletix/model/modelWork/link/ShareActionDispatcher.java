package app.zalletix.model.modelWork.link;

import android.app.Activity;

import app.zalletix.R;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.modelWork.share.ShareLinkUtils;

import com.u1city.androidframe.common.text.StringUtils;

import moncity.umengcenter.share.ShareInfo;

/**
 * Completes what a page share lacks before the panel shows: the page title (else the app name),
 * the share logo, the page link; the link gets the tracking suffix.
 */
public class ShareActionDispatcher {
    private Activity activity;

    public ShareActionDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void dispatch(ShareInfo shareInfo, WebPageBean webPageBean) {
        if (StringUtils.isEmpty(shareInfo.getTitle())) {
            String title = webPageBean.getTitle();
            shareInfo.setTitle(StringUtils.isEmpty(title) ? activity.getString(R.string.app_name) : title);
        }
        if (StringUtils.isEmpty(shareInfo.getImageUrl())) {
            shareInfo.setImageUrl(AppContext.getShareDefaultImage());
        }
        if (StringUtils.isEmpty(shareInfo.getTargetUrl())) {
            shareInfo.setLinkUrl(webPageBean.getWebPageUrl());
        }
        shareInfo.setLinkUrl(ShareLinkUtils.buildShareUrl(shareInfo.getTargetUrl()));
    }
}
