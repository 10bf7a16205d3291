/*
 * Checks ShareConfig: which platform set getSharePlatforms picks from a share's link URL, and
 * which platforms buildShareOptions enables from the static keys in ShareKeyConfig. The second
 * test changes those static keys and resets them in a finally block.
 */
package app.zalletix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.zalletix.center.ShareConfig;
import app.zalletix.core.ShareKeyConfig;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.ShareOptions;
import moncity.umengcenter.share.SharePlatforms;

/** Which platforms a share offers, by its URL, with options from ShareKeyConfig. */
public class ShareConfigTest {

    private static void offers(String url, Object[] expected) {
        // Only the link URL is set, and it serves as the assertion message so a failing case names
        // itself.
        ShareInfo info = new ShareInfo();
        info.setLinkUrl(url);
        assertArrayEquals(url, expected, ShareConfig.getSharePlatforms(info));
    }

    @Test
    public void linkPagesGetTheLinkSetGroupDetailTheGroupSetOthersTheDefault() {
        ShareOptions options = new ShareOptions();
        offers("http://h5.test/liveSharePage?videoId=1", SharePlatforms.getLinkPlatforms(options));
        offers("http://h5.test/itemDetail?itemId=7", SharePlatforms.getLinkPlatforms(options));
        offers("http://h5.test/easyPromotionGroup?id=4", SharePlatforms.getLinkPlatforms(options));
        // This URL also contains the easyPromotionGroup path, yet it must get the group set rather
        // than the link set.
        offers("http://h5.test/easyPromotionGroupDetail?groupId=41", SharePlatforms.getGroupPlatforms(options));
        offers("http://h5.test/orderList", SharePlatforms.getDefaultPlatforms(options));
    }

    @Test
    public void optionsFollowShareKeyConfig() {
        // The starting configuration enables all three platforms.
        ShareOptions options = ShareConfig.buildShareOptions();
        assertTrue(options.isWechatEnabled() && options.isSecondPlatformEnabled() && options.isThirdPlatformEnabled());
        ShareKeyConfig.wechatAppId = "wx1";
        ShareKeyConfig.thirdPlatformAppKey = "YOUR_THIRD_PLATFORM_APP_KEY";
        try {
            options = ShareConfig.buildShareOptions();
            // WeChat wants its secret too, the second platform both keys; placeholder text is no key
            assertFalse(options.isWechatEnabled() || options.isSecondPlatformEnabled() || options.isThirdPlatformEnabled());
            ShareKeyConfig.wechatAppSecret = "s1";
            assertTrue(ShareConfig.buildShareOptions().isWechatEnabled());
        } finally {
            // Static fields outlive the test, so the touched keys are reset even when an assertion
            // fails.
            ShareKeyConfig.wechatAppId = ShareKeyConfig.wechatAppSecret = ShareKeyConfig.thirdPlatformAppKey = "";
        }
    }
}
