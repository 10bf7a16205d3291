/*
 * Checks for a newer app version and installs it. checkVersion asks the server through
 * VersionModelWork, turns the result into an UpdataInfoModel and reports either onUpgrade or
 * onNormal to the listener. The caller then passes that model to downloadUpdate, which downloads
 * the package on a worker thread while a progress dialog is shown and then opens the system
 * installer. When the UPDATE_RELEASE string resource is not "true", no request is made and
 * onNormal(false) is reported at once.
 */
package app.zalletix.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.modelWork.VersionModelWork;

import com.u1city.androidframe.Component.download.DownLoadManager;
import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.DebugLog;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.ResultCallback;

import java.io.File;
import java.util.Date;

/**
 * 版本升级 presenter
 */
public class VersionUpgradePresenter {


    public interface VersionUpdateListener {
        /**
         * isNetworkErr is true only when the version request failed; an up-to-date version or
         * disabled checking passes false.
         */
        void onNormal(boolean isNetworkErr);

        void onUpgrade(UpdataInfoModel updataInfoModel);
    }

    private Activity activity;
    private VersionUpdateListener listener;

    public VersionUpgradePresenter(Activity activity, VersionUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 版本检测
     *
     * @param silence 是否静默模式
     */
    public void checkVersion(boolean silence) {
        // The start time is kept so both callbacks can log how long the version request took, in
        // milliseconds.
        final long startTime = new Date().getTime();
        ResultCallback callback = new ResultCallback(activity) {
            @Override
            public void onSuccess(ResponseData responseData) throws Exception {
                DebugLog.printLog("getVersionInfo:" + (new Date().getTime() - startTime));
                UpdataInfoModel updataInfoModel = JsonUtils.getGson().fromJson(responseData.getResult(), UpdataInfoModel.class);
                if (listener != null) {
                    // A null model or a false update flag is treated the same as an up-to-date
                    // app.
                    if (updataInfoModel != null && updataInfoModel.getUpdateFlag()) {
                        listener.onUpgrade(updataInfoModel);
                    } else {
                        listener.onNormal(false);
                    }
                }

            }

            @Override
            public void onFailure(int code) {
                DebugLog.printLog("getVersionInfo:" + (new Date().getTime() - startTime));
                if (listener != null) listener.onNormal(true);
            }
        };

        // Silent mode only turns off the callback's dialog; listener notifications are unchanged.
        if (silence) callback.setShowDialog(false);
        if ("true".equals(App.getContext().getString(R.string.UPDATE_RELEASE))) {
            new VersionModelWork().getVersionInfo(activity, callback);
        } else {
            if (listener != null) listener.onNormal(false);
        }

    }


    /**
     * 新版本下载
     *
     * @param info 版本升级信息
     */
    public void downloadUpdate(final UpdataInfoModel info) {
        if (info != null) {
            // The dialog is created and shown on the calling thread, so downloadUpdate must be
            // called from the UI thread; the download also receives the dialog so it can show
            // progress on it.
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("正在下载更新");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            new Thread() {
                @Override
                public void run() {
                    try {
                        File file = DownLoadManager.downloadFile(info.getUpdateUrl(), dialog);
                        // Waits three seconds after the download finishes before launching the
                        // installer.
                        sleep(3000);
                        installApk(file);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        // Toasts must be shown on the main thread, so the message is posted there
                        // when this code is not already running on it.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            ToastUtils.show(activity.getApplicationContext(), "下载新版本失败");
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(activity.getApplicationContext(), "下载新版本失败");
                                }
                            });
                        }
                        // On a forced update the listener is not told to continue, so the caller
                        // stays on the update path; otherwise onNormal(false) lets normal flow go
                        // on.
                        if (!info.isForceUpdate() && listener != null) listener.onNormal(false);
                    }
                }
            }.start();
        }
    }


    /**
     * 启动新版本应用
     *
     * @param info
     */
    private void launchApp(UpdataInfoModel info) {
        PackageManager pm = activity.getPackageManager();
        // Resolves the launcher intent of the package named in the update info.
        Intent launchIntent = pm.getLaunchIntentForPackage(info.getNewPackageName());
        activity.startActivity(launchIntent);
    }

    /**
     * 安装新版本应用
     *
     * @param file
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 on, a file URI handed to another app throws FileUriExposedException, so the
        // package is shared through a FileProvider content URI with a read grant.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity, "app.zalletix.sxldy.updateProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // Older devices get the plain file URI and start the installer in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Request code 999 is the value the activity's onActivityResult receives when the
        // installer returns.
        activity.startActivityForResult(intent, 999);
    }
}
