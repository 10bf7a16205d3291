package app.zalletix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.zalletix.center.ShareConfig;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.ShareOptions;
import moncity.umengcenter.share.SharePlatforms;

/** J49: which platforms a share offers, by its URL, with options from ShareKeyConfig. */
public class ShareConfigTest {

    private static void offers(String url, Object[] expected) {
        ShareInfo info = new ShareInfo();
        info.setLinkUrl(url);
        assertArrayEquals(url, expected, ShareConfig.getSharePlatforms(info));
    }

    @Test
    public void linkPagesGetTheLinkSetOthersTheDefault() {
        ShareOptions options = new ShareOptions();
        offers("http://h5.test/liveSharePage?videoId=1", SharePlatforms.getLinkPlatforms(options));
        offers("http://h5.test/itemDetail?itemId=7", SharePlatforms.getLinkPlatforms(options));
        offers("http://h5.test/articleDetail?id=5", SharePlatforms.getLinkPlatforms(options));
        offers("http://h5.test/orderList", SharePlatforms.getDefaultPlatforms(options));
    }

    @Test
    public void withoutCustomKeysEveryPlatformStaysOn() {
        ShareOptions options = ShareConfig.buildShareOptions();
        assertTrue(options.isWechatEnabled() && options.isSecondPlatformEnabled() && options.isThirdPlatformEnabled());
    }
}
