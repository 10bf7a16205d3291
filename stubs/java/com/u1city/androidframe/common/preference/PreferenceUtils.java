// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.preference;

import android.content.Context;
import android.preference.PreferenceManager;

/** The app's default SharedPreferences. */
public class PreferenceUtils {

    /** The stored text, or "" when none. */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
