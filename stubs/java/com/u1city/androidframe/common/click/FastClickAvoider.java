// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.click;

import android.os.SystemClock;

/** A click is fast while it falls within the window after the last click that was not. */
public class FastClickAvoider {
    private final long window;
    private long last = -1;

    public FastClickAvoider(long windowMillis) {
        window = windowMillis;
    }

    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (last >= 0 && now - last < window) {
            return true;
        }
        last = now;
        return false;
    }
}
