package app.zalletix.core;

/**
 * The app's own share platform keys, read by ShareConfig. Empty: this build has no keys.
 */
public class ShareKeyConfig {
    public static String wechatAppId = "";
    public static String wechatAppSecret = "";
    public static String secondPlatformAppId = "";
    public static String secondPlatformAppKey = "";
    public static String thirdPlatformAppKey = "";

    /** On once any key is set. */
    public static boolean useCustomShareKeys() {
        return !(wechatAppId + secondPlatformAppId + thirdPlatformAppKey).isEmpty();
    }
}
