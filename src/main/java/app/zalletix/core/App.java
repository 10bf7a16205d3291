package app.zalletix.core;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * The application: loads the login state at start and keeps a per-install device id.
 */
public class App extends Application {

    private static App instance;

    /** Stable per install: a UUID made once and kept in preferences under "DEVICE_ID". */
    public String deviceUniqueIndentify;

    private boolean isAppStart;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        deviceUniqueIndentify = prefs.getString("DEVICE_ID", null);
        if (deviceUniqueIndentify == null) {
            deviceUniqueIndentify = UUID.randomUUID().toString();
            prefs.edit().putString("DEVICE_ID", deviceUniqueIndentify).apply();
        }
        AppContext.initUserInfo();
    }

    public void setIsAppStart(boolean isAppStart) {
        this.isAppStart = isAppStart;
    }
}
