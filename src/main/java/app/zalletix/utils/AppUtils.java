package app.zalletix.utils;

import android.content.Context;

import app.zalletix.core.App;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.preference.PreferenceUtils;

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

    public static String getAreaCodeSwitch(Context context) {
        return PreferenceUtils.getString(context, "AREA_CODE_SWITCH");
    }

    public static String getPhoneAreaCode(Context context) {
        return PreferenceUtils.getString(context, "PHONE_AREA_CODE");
    }

    public static String getCodePrefix(Context context) {
        return PreferenceUtils.getString(context, "CODE_PREFIX");
    }

    public static String getCodePrefixFlag(Context context) {
        return PreferenceUtils.getString(context, "CODE_PREFIX_FLAG");
    }

    public static String getBrandName() {
        return PreferenceUtils.getString(App.getContext(), "BRAND_NAME");
    }

    public static int getBusinessType() {
        return NumberUtils.toInt(1, PreferenceUtils.getString(App.getContext(), "BUSINESS_TYPE"));
    }

    /** The share integral settings; all off when none are stored. */
    public static ShareBusinessConfigBean getBusinessConfig() {
        ShareBusinessConfigBean bean = new Gson().fromJson(PreferenceUtils.getString(App.getContext(), "BUSINESS_CONFIG"), ShareBusinessConfigBean.class);
        return bean == null ? new ShareBusinessConfigBean() : bean;
    }

    /** The area tree shipped in assets/area.json, or "" when it cannot be read. */
    public static String readAreaData() {
        try (InputStream in = App.getContext().getAssets().open("area.json")) {
            return ConvertUtils.inputStream2String(in, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
