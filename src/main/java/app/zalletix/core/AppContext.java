package app.zalletix.core;

import app.zalletix.R;
import app.zalletix.model.javabean.login.UserInfo;

import com.google.gson.Gson;
import com.u1city.androidframe.common.preference.PreferenceUtils;

/**
 * The signed-in user and app-wide settings.
 */
public class AppContext {

    /** Alias type the push service registers the customer alias under. */
    public static final String pushAliasType = "CUSTOMER";

    /** The signed-in user; customerId 0 when logged out. */
    public static UserInfo userInfo = new UserInfo();

    /** Loads the user a login stored as Gson JSON under preference key "USER_INFO". */
    public static void initUserInfo() {
        UserInfo info = new Gson().fromJson(PreferenceUtils.getString(App.getContext(), "USER_INFO"), UserInfo.class);
        userInfo = info == null ? new UserInfo() : info;
    }

    public static boolean isLogin() {
        return userInfo != null && userInfo.getCustomerId() > 0;
    }

    /** Domain of the shop's H5 pages (string resource h5_domain). */
    public static String getH5Domain() {
        return App.getContext().getString(R.string.h5_domain);
    }

    /** URL of the default share image. */
    public static String getShareDefaultImage() {
        return getH5Domain() + "/images/share_logo.jpg";
    }
}
