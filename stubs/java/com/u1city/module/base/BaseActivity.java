// Stand-in for the maker's framework base screen (an RxAppCompatActivity), written from its callers.
package com.u1city.module.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.common.toast.ToastUtils;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected Context mContext = this;
    private ProgressDialog loading;
    private BroadcastReceiver receiver;

    /** Sets the layout (and the title when not 0), then calls initView() and initData(). */
    protected void onCreate(Bundle savedInstanceState, int layoutResId, int titleResId) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        if (titleResId != 0) {
            setTitle(titleResId);
        }
        initView();
        initData();
    }

    public void initView() {
    }

    public abstract void initData();

    public void startActivity(Intent intent, boolean animate) {
        startActivity(intent);
        if (animate) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean animate) {
        startActivityForResult(intent, requestCode);
        if (animate) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    public void finishAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void stopLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    /** Broadcasts matching the filter reach onReceiveBroadCast until the screen is destroyed. */
    public void setIntentFilter(IntentFilter filter) {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveBroadCast(context, intent);
                }
            };
        } else {
            unregisterReceiver(receiver);
        }
        registerReceiver(receiver, filter);
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    @Override
    protected void onDestroy() {
        stopLoading();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
