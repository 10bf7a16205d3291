// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.text;

import android.widget.TextView;

public class StringUtils {

    /** True for null, "" and text of only spaces. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Sets the text, or "" for null. */
    public static void setText(TextView view, String text) {
        view.setText(nullToEmpty(text));
    }
}
