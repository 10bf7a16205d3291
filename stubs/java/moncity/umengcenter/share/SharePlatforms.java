// Stand-in for the maker's share/push library class of this name (not served), written from its callers.
package moncity.umengcenter.share;

import java.util.ArrayList;
import java.util.List;

/** The platform sets for links, group deals and the default panel, less those the options turn off. */
public class SharePlatforms {

    public static Platform[] getLinkPlatforms(ShareOptions options) {
        return pick(options, true, true, true);
    }

    public static Platform[] getGroupPlatforms(ShareOptions options) {
        return pick(options, false, false, true);
    }

    public static Platform[] getDefaultPlatforms(ShareOptions options) {
        return pick(options, true, true, false);
    }

    private static Platform[] pick(ShareOptions o, boolean moments, boolean others, boolean copyLink) {
        List<Platform> list = new ArrayList<>();
        if (o.isWechatEnabled()) {
            list.add(Platform.WECHAT);
            if (moments) {
                list.add(Platform.WECHAT_MOMENTS);
            }
        }
        if (others && o.isSecondPlatformEnabled()) {
            list.add(Platform.SECOND_PLATFORM);
        }
        if (others && o.isThirdPlatformEnabled()) {
            list.add(Platform.THIRD_PLATFORM);
        }
        if (copyLink) {
            list.add(Platform.COPY_LINK);
        }
        return list.toArray(new Platform[0]);
    }
}
