// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /** A short toast. */
    public static void show(Context context, String msg) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
