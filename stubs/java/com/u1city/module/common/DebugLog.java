// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.module.common;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void printTaggedLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
