// Stand-in for the maker's share/push library class of this name (not served), written from its callers.
package moncity.umengcenter.share;

public enum Platform {
    WECHAT, WECHAT_MOMENTS, SECOND_PLATFORM, THIRD_PLATFORM, COPY_LINK
}
