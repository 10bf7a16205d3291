/*
 * Collects share data for a web page into one ShareInfo and shows the native share panel. When the
 * business config enables it for the page type, a points reward view and recorder are attached.
 * shareWebPage sets the link and asks WebSourceJsHandler to fetch the title, content and picture;
 * the three setters store those values and skip empty ones. shareWithIntegral reads the collected
 * ShareInfo, so shareWebPage and the setters must run first for the panel to show page data. Type
 * 37 instead shares a member card that is built entirely inside this class.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import app.zalletix.R;
import app.zalletix.center.ShareConfig;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.model.modelWork.link.ShareActionDispatcher;
import app.zalletix.model.modelWork.share.ShareLinkUtils;
import app.zalletix.sdk.share.integral.ShareIntegralRecorder;
import app.zalletix.utils.AppUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.u1city.androidframe.common.file.FileConfig;
import com.u1city.androidframe.common.file.FileManager;
import com.u1city.androidframe.common.text.StringUtils;

import java.io.File;

import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.view.ShareIntegralView;

/**
 * 带原生分享界面的分享
 */
public class WebPageSharePresenter {

    public WebPageSharePresenter(@NonNull WebSourceJsHandler jsHandler) {
        this.jsHandler = jsHandler;
    }


    /**
     * Handler that asks the page for its share fields; the constructor requires it to be non-null.
     */
    private WebSourceJsHandler jsHandler;
    /**
     * Created once per presenter and filled in over several calls, so values from an earlier page
     * stay until they are replaced.
     */
    private ShareInfo shareInfo = new ShareInfo();

    /**
     * 准备分享页面的分享信息，标题、内容和图片由页面回传
     *
     * @param webPageBean 当前页面
     */
    public void shareWebPage(WebPageBean webPageBean) {
        if (webPageBean.isSharePage()) {
            shareInfo.setLinkUrl(webPageBean.getWebPageUrl());

            // Type 38 uses the member-specific getters; every other share page uses the general
            // ones.
            if (webPageBean.getWebPageType() == 38) {
                jsHandler.getMemberShareTitle();
                jsHandler.getMemberShareContent();
                jsHandler.getMemberSharePicUrl();
            } else {
                jsHandler.getShareTitle();
                jsHandler.getShareContent();
                jsHandler.getSharePicUrl();
            }
        }
    }


    /**
     * 设置分享标题
     */
    public void setShareTitle(String title) {
        // Empty values are ignored, so whatever was set before is kept rather than cleared.
        if (!StringUtils.isEmpty(title)) {
            shareInfo.setTitle(title);
        }
    }

    /**
     * 设置分享内容
     */
    public void setShareContent(String content) {
        if (!StringUtils.isEmpty(content)) {
            shareInfo.setContent(content);
        }
    }

    /**
     * 设置分享图片
     */
    public void setShareImage(String imageUrl) {
        if (!StringUtils.isEmpty(imageUrl)) {
            shareInfo.setImageUrl(imageUrl);
        }
    }

    /**
     * 使用原生分享面板分享，满足条件时附带积分奖励
     */
    public void shareWithIntegral(WebPageBean webPageBean, Activity activity) {
        ShareActionDispatcher shareActionDispatcher = new ShareActionDispatcher(activity);
        // The dispatcher runs before the panel in every branch, with the same shareInfo and bean.
        shareActionDispatcher.dispatch(shareInfo, webPageBean);

        ShareBusinessConfigBean shareBusinessConfigBean = AppUtils.getBusinessConfig();

        // Types 1 and 19 get a reward only when their config switch is on; otherwise they fall
        // through to the plain panel. Type 1 records share type 2 with the article amounts, and
        // type 19 records share type 1 with the item amounts; the view receives the same type
        // number.
        if (webPageBean.getWebPageType() == 1 && shareBusinessConfigBean.isOpenShareArticleSendIntegral()) {
            ShareIntegralRecorder shareIntegralRecorder = new ShareIntegralRecorder(activity);
            shareIntegralRecorder.setShareType(2);
            shareIntegralRecorder.setTargetId(webPageBean.getId());

            ShareIntegralView integralView = new ShareIntegralView(activity);
            integralView.setIntegral(shareBusinessConfigBean.getShareArticleIntegralNum(), shareBusinessConfigBean.getMaxArticleIntegralNum(), 2);
            ShareManager.getInstance().showShare(activity, shareInfo, ShareConfig.getSharePlatforms(shareInfo), integralView, shareIntegralRecorder);

        } else if (webPageBean.getWebPageType() == 19 && shareBusinessConfigBean.isOpenShareItemSendIntegral()) {
            ShareIntegralRecorder shareIntegralRecorder = new ShareIntegralRecorder(activity);
            shareIntegralRecorder.setShareType(1);
            shareIntegralRecorder.setTargetId(webPageBean.getId());

            ShareIntegralView integralView = new ShareIntegralView(activity);
            integralView.setIntegral(shareBusinessConfigBean.getShareItemIntegralNum(), shareBusinessConfigBean.getMaxItemIntegralNum(), 1);
            ShareManager.getInstance().showShare(activity, shareInfo, ShareConfig.getSharePlatforms(shareInfo), integralView, shareIntegralRecorder);
        } else if (webPageBean.getWebPageType() == 37) {
            // The member card ignores the collected shareInfo and builds its own.
            shareMemberCard(activity);
        } else {
            ShareManager.getInstance().showShare(activity, shareInfo, ShareConfig.getSharePlatforms(shareInfo), null, null);
        }
    }

    /**
     * 分享会员卡
     */
    private void shareMemberCard(final Activity activity) {
        // The bundled drawable is written to a file named share_logo.jpg so the panel can use a
        // file path. If saving fails, the default share image path is used instead.
        FileConfig fileRequestOptions = new FileConfig();
        fileRequestOptions.setType(6);
        fileRequestOptions.setName("share_logo.jpg");
        File shareLogoFile = FileManager.getFile(activity, fileRequestOptions);
        FileUtils.createOrExistsFile(shareLogoFile);

        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_member_share);
        boolean saved = ImageUtils.save(bitmap, shareLogoFile, Bitmap.CompressFormat.JPEG);

        String bitmapPath = AppContext.getShareDefaultImage();

        // User info is initialised here if it is missing, because the link below reads the
        // business and store ids from it.
        if (AppContext.userInfo == null) {
            AppContext.initUserInfo();
        }
        StringBuffer shareUrl = new StringBuffer(AppContext.getH5Domain());
        // nullToEmpty keeps null ids out of the query. With business id "12" and no store id, the
        // query starts tmallShopId=12&storeId= and continues with the rest of the format.
        shareUrl.append(String.format("/home?tmallShopId=%s&storeId=%s&&fromType=5",
                StringUtils.nullToEmpty(AppContext.userInfo.getBusinessId()), StringUtils.nullToEmpty(AppContext.userInfo.getStoreId())))
                .append(ShareLinkUtils.getLinkSuffix());

        String title = "加入【" + activity.getString(R.string.app_name) + AppUtils.getBrandName() + "】，享专属会员特权";
        String url = shareUrl.toString();
        String content = "开通" + AppUtils.getBrandName() + "会员，超多专属商品任君挑选，优享尊贵" + AppUtils.getBrandName() + "会员权益";
        String shareImage = saved ? shareLogoFile.getAbsolutePath() : bitmapPath;

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(title);
        shareInfo.setContent(content);
        shareInfo.setImageUrl(shareImage);
        // The link is passed through buildShareUrl after the suffix has already been appended
        // above.
        shareInfo.setLinkUrl(ShareLinkUtils.buildShareUrl(url));

        ShareManager.getInstance().showShare(activity, shareInfo, ShareConfig.getSharePlatforms(shareInfo), null, null);
    }
}
