// Stand-in for the maker's share/push library class of this name (not served), written from its callers.
package moncity.umengcenter.share;

import android.app.Activity;
import android.view.View;

/** Shows no panel and sends nothing: keeps the last share so a run can see it. */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    private ShareParams lastShared;
    private View lastView;
    private Object lastRecorder;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** view: an extra panel (e.g. ShareIntegralView) or null; recorder: what records the share, or null. */
    public void showShare(Activity activity, ShareParams params, Platform[] platforms, View view, Object recorder) {
        lastShared = params;
        lastView = view;
        lastRecorder = recorder;
    }

    public void share(Activity activity, ShareParams params, Platform[] platforms, View view, Object recorder) {
        showShare(activity, params, platforms, view, recorder);
    }

    public ShareParams getLastShared() {
        return lastShared;
    }

    public View getLastView() {
        return lastView;
    }

    public Object getLastRecorder() {
        return lastRecorder;
    }
}
