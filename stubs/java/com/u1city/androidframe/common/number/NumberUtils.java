// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.number;

public class NumberUtils {

    /** The whole number in the text (decimals cut), or 0 when it is not a number. */
    public static int toInt(String s) {
        return toInt(0, s);
    }

    public static int toInt(int defaultValue, String s) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseNumber(String s) {
        return toInt(s);
    }
}
