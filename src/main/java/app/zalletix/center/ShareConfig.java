/*
 * Picks which share platforms to offer by looking for known path fragments in the target URL, and
 * builds the ShareOptions that switch individual platforms on or off from the keys in
 * ShareKeyConfig. getSharePlatforms tests the URL against the constants in a fixed order. It hands
 * a fresh ShareOptions from buildShareOptions to the matching SharePlatforms factory, and a URL
 * that matches none of the fragments gets the default set.
 */
package app.zalletix.center;

import app.zalletix.core.ShareKeyConfig;

import com.u1city.androidframe.common.text.StringUtils;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareOptions;
import moncity.umengcenter.share.ShareParams;
import moncity.umengcenter.share.SharePlatforms;

public class ShareConfig {

    /**
     * Each constant is a fragment matched with String.contains against the whole target URL,
     * case-sensitively, so it may appear anywhere in the URL, including the query string.
     */
    public static final String HOME = "home?";

    public static final String ITEM_DETAIL_LOCAL = "itemDetail?localItemId=";

    public static final String SPECIAL = "special?";

    public static final String ARTICLE_DETAIL = "/articleDetail?id=";

    public static final String BUSINESS_ITEM_DETAIL = "businessItemDetail";

    public static final String GUIDE_SHOP = "guideShop";

    public static final String ITEM_DETAIL = "itemDetail";

    public static final String DYNAMIC_DETAIL = "dynamicDetail";

    public static final String COUPON_VAC_TO_GET = "coupon/vacToGet?";

    public static final String EASY_AGENT_PROMOTION = "easyAgentPromotion?easyPromotionId=";

    public static final String LIVE_SHARE_PAGE = "liveSharePage";

    public static final String DOWN_SHARE = "downShare";

    public static final String EASY_PROMOTION_GROUP = "easyPromotionGroup";

    public static final String EASY_PROMOTION_GROUP_DETAIL = "easyPromotionGroupDetail";

    /**
     * 处理分享方式
     *
     * @param shareParam
     * @return
     */
    public static Platform[] getSharePlatforms(ShareParams shareParam) {

        // The detail fragment must be checked before EASY_PROMOTION_GROUP because it contains that
        // text. A URL ending in easyPromotionGroupDetail?id=5 matches both, and only this order
        // routes it to the group platforms instead of the link platforms.
        if (shareParam.getTargetUrl().contains(EASY_PROMOTION_GROUP_DETAIL)) {
            //砍价，拼团详情
            return SharePlatforms.getGroupPlatforms(buildShareOptions());
        } else if (shareParam.getTargetUrl().contains(LIVE_SHARE_PAGE) || shareParam.getTargetUrl().contains(EASY_PROMOTION_GROUP)||shareParam.getTargetUrl().contains(EASY_AGENT_PROMOTION)
                || shareParam.getTargetUrl().contains(DOWN_SHARE)) {
            //活动界面，虚拟砍价活动首页，直播分享
            // The branches are tested in order. A URL that contains fragments from several
            // branches takes the first branch it matches. getTargetUrl must not return null, or
            // the first contains call throws.
            return SharePlatforms.getLinkPlatforms(buildShareOptions());
        } else if (
                shareParam.getTargetUrl().contains(COUPON_VAC_TO_GET)
                        || shareParam.getTargetUrl().contains(ARTICLE_DETAIL)
                        || shareParam.getTargetUrl().contains(DYNAMIC_DETAIL)
                        || shareParam.getTargetUrl().contains(GUIDE_SHOP)
                        || shareParam.getTargetUrl().contains(ITEM_DETAIL)
                        || shareParam.getTargetUrl().contains(HOME)
                        || shareParam.getTargetUrl().contains(ITEM_DETAIL_LOCAL)
                        || shareParam.getTargetUrl().contains(BUSINESS_ITEM_DETAIL)
                        || shareParam.getTargetUrl().contains(SPECIAL) ) {
            // This list gives the same link platforms as the branch above.
            return SharePlatforms.getLinkPlatforms(buildShareOptions());
        } else {
            //默认使用此样式展示
            return SharePlatforms.getDefaultPlatforms(buildShareOptions());
        }
    }

    /**
     * Returns a new ShareOptions on each call. When ShareKeyConfig.useCustomShareKeys() is false,
     * none of the enable setters run and the object keeps whatever ShareOptions sets by default.
     */
    public static ShareOptions buildShareOptions() {
        ShareOptions shareOptions = new ShareOptions();
        if (ShareKeyConfig.useCustomShareKeys()) {
            // WeChat is enabled only when both the app id and the secret are non-empty and differ
            // from their placeholder text; one missing or placeholder value is enough to disable
            // it.
            shareOptions.setWechatEnabled(!("YOUR_WECHAT_APP_ID".equals(ShareKeyConfig.wechatAppId) || StringUtils.isEmpty(ShareKeyConfig.wechatAppId))&&
                    !("YOUR_WECHAT_APP_SECRET".equals(ShareKeyConfig.wechatAppSecret) || StringUtils.isEmpty(ShareKeyConfig.wechatAppSecret)));
            // Unlike WeChat and the third platform, there is no placeholder check here: any two
            // non-empty values enable the second platform.
            shareOptions.setSecondPlatformEnabled(!(StringUtils.isEmpty(ShareKeyConfig.secondPlatformAppId) || StringUtils.isEmpty(ShareKeyConfig.secondPlatformAppKey)));
            shareOptions.setThirdPlatformEnabled(!("YOUR_THIRD_PLATFORM_APP_KEY".equals(ShareKeyConfig.thirdPlatformAppKey) || StringUtils.isEmpty(ShareKeyConfig.thirdPlatformAppKey)));
        }
        return shareOptions;
    }
}
