// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.system;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/** The brightness (0-255) of an activity's window. */
public class ScreenUtils {

    /** The window's own brightness, or the system's when the window has none set. */
    public static int getBrightness(Context context) {
        if (context instanceof Activity) {
            float b = ((Activity) context).getWindow().getAttributes().screenBrightness;
            if (b >= 0) {
                return Math.round(b * 255);
            }
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Context context, int brightness) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
            activity.getWindow().setAttributes(lp);
        }
    }
}
