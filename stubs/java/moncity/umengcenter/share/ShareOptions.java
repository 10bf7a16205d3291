// Stand-in for the maker's share/push library class of this name (not served), written from its callers.
package moncity.umengcenter.share;

/** Which platforms may be offered; all are on by default. */
public class ShareOptions {
    private boolean wechatEnabled = true;
    private boolean secondPlatformEnabled = true;
    private boolean thirdPlatformEnabled = true;

    public boolean isWechatEnabled() {
        return wechatEnabled;
    }

    public void setWechatEnabled(boolean enabled) {
        wechatEnabled = enabled;
    }

    public boolean isSecondPlatformEnabled() {
        return secondPlatformEnabled;
    }

    public void setSecondPlatformEnabled(boolean enabled) {
        secondPlatformEnabled = enabled;
    }

    public boolean isThirdPlatformEnabled() {
        return thirdPlatformEnabled;
    }

    public void setThirdPlatformEnabled(boolean enabled) {
        thirdPlatformEnabled = enabled;
    }
}
