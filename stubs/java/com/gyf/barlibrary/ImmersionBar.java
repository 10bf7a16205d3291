// Stand-in for the status bar library's ImmersionBar (not served), written from its callers: no effect.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

public class ImmersionBar {

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    /** Marks the view as the screen's title bar, below the status bar. */
    public ImmersionBar titleBar(View view, boolean statusBarFlag) {
        return this;
    }
}
