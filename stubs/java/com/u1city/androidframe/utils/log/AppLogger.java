// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.utils.log;

import android.util.Log;

public class AppLogger {

    public static void log(String msg) {
        Log.d("AppLogger", msg);
    }
}
