// Stand-in for the maker's share/push library class of this name (not served), written from its callers.
package moncity.umengcenter.share.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The share panel's points part: keeps the points per share, the maximum and the share type. */
public class ShareIntegralView extends FrameLayout {
    private int integral;
    private int maxIntegral;
    private int shareType;

    public ShareIntegralView(Context context) {
        super(context);
    }

    public void setIntegral(int integral, int maxIntegral, int shareType) {
        this.integral = integral;
        this.maxIntegral = maxIntegral;
        this.shareType = shareType;
    }

    public int getIntegral() {
        return integral;
    }

    public int getMaxIntegral() {
        return maxIntegral;
    }

    public int getShareType() {
        return shareType;
    }
}
