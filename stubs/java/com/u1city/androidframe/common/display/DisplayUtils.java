// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.display;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
