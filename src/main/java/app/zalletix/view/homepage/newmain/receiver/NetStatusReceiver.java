/*
 * Maps each connectivity broadcast to a small state code for one listener: 0 none, 1 wifi, 2 LTE,
 * 3 any other connected network. Without a listener the broadcast is ignored and the network is
 * not queried.
 */
package app.zalletix.view.homepage.newmain.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Reports the network state on each connectivity change: 0 none, 1 wifi, 2 4G, 3 other mobile.
 */
public class NetStatusReceiver extends BroadcastReceiver {

    public interface INetStatusListener {
        void getNetState(int stateCode);
    }

    /**
     * Holds one listener; setting another replaces it.
     */
    private INetStatusListener listener;

    public void setNetStatusListener(INetStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        int state;
        // An active network that is not yet connected also reports 0.
        if (info == null || !info.isConnected()) {
            state = 0;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state = 1;
        } else {
            // Every connected type other than wifi is judged by subtype: LTE gives 2, anything
            // else 3.
            state = info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE ? 2 : 3;
        }
        listener.getNetState(state);
    }
}
