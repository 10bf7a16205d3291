package app.zalletix.sdk.share.integral;

import android.app.Activity;

/**
 * Handed to the share panel with the points view: which share earns points (1 item, 2 article)
 * and for which target.
 */
public class ShareIntegralRecorder {
    private int shareType;
    private String targetId;

    public ShareIntegralRecorder(Activity activity) {
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
