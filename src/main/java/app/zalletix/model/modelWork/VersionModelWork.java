/*
 * Reads the installed versionCode from the package manager and sends it, with the platform name
 * "android", to the version check.
 */
package app.zalletix.model.modelWork;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.zalletix.api.ApiClient;

import com.u1city.module.common.ResultCallback;

/**
 * Asks the shop whether a newer app version is out.
 */
public class VersionModelWork {

    public void getVersionInfo(Activity activity, ResultCallback callback) {
        int versionCode = 0;
        try {
            // versionCode is the int field of PackageInfo; flags 0 ask for no extra package
            // details.
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // sent as 0
        }
        ApiClient.getInstance().getVersionInfo("android", versionCode, callback);
    }
}
