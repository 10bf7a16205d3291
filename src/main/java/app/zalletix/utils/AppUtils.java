package app.zalletix.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import app.zalletix.core.App;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shop settings the constants call (ConstantsInfoModelWork) stores as strings in the default
 * SharedPreferences, under these keys:
 * "BUSINESS_TYPE" (number, 1 when missing), "AREA_CODE_SWITCH" ("1" on), "PHONE_AREA_CODE",
 * "CODE_PREFIX", "CODE_PREFIX_FLAG" ("1" on), "BRAND_NAME", "BUSINESS_CONFIG" (JSON of
 * ShareBusinessConfigBean), "IS_OPEN_FOUND" ("0" hides the found tab), "TAB_SETTING" (tab JSON).
 */
public class AppUtils {

    private static String get(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String getAreaCodeSwitch(Context context) {
        return get(context, "AREA_CODE_SWITCH");
    }

    public static String getPhoneAreaCode(Context context) {
        return get(context, "PHONE_AREA_CODE");
    }

    public static String getCodePrefix(Context context) {
        return get(context, "CODE_PREFIX");
    }

    public static String getCodePrefixFlag(Context context) {
        return get(context, "CODE_PREFIX_FLAG");
    }

    public static String getBrandName() {
        return get(App.getContext(), "BRAND_NAME");
    }

    public static int getBusinessType() {
        try {
            return Integer.parseInt(get(App.getContext(), "BUSINESS_TYPE"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The share integral settings; all off when none are stored. */
    public static ShareBusinessConfigBean getBusinessConfig() {
        ShareBusinessConfigBean bean = new Gson().fromJson(get(App.getContext(), "BUSINESS_CONFIG"), ShareBusinessConfigBean.class);
        return bean == null ? new ShareBusinessConfigBean() : bean;
    }

    /** The area tree shipped in assets/area.json, or "" when it cannot be read. */
    public static String readAreaData() {
        try (InputStream in = App.getContext().getAssets().open("area.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
