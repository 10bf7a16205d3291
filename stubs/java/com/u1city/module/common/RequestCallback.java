// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.module.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives one shop API answer (given to ApiClient, which hands it Volley's answer): "000" goes to
 * onResult, any other code to onFailure, HTTP errors / no connection to onError(statusCode).
 * With showDialog and an Activity context a progress dialog shows while the request runs.
 */
public abstract class RequestCallback implements Response.Listener<String>, Response.ErrorListener {
    private static final String TAG = "RequestCallback";
    protected Context context;
    private boolean showDialog;
    private final boolean cancelable;
    private ProgressDialog dialog;

    public RequestCallback(Context context) {
        this(context, true);
    }

    public RequestCallback(Context context, boolean showDialog) {
        this(context, showDialog, true);
    }

    public RequestCallback(Context context, boolean showDialog, boolean cancelable) {
        this.context = context;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
    }

    public abstract void onResult(ResponseData response) throws Exception;

    /** Default: toast the server's message. */
    public void onFailure(ResponseData response) {
        if (context != null && response.getMessage().length() > 0) {
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onError(int statusCode) {
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /** Called by ApiClient when the request is sent. */
    public void onStart() {
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.show();
        }
    }

    @Override
    public void onResponse(String body) {
        dismiss();
        ResponseData data;
        try {
            data = new ResponseData(body);
        } catch (Exception e) {
            Log.e(TAG, "not an answer envelope: " + body);
            onError(0);
            return;
        }
        if (!data.isSuccess()) {
            onFailure(data);
            return;
        }
        try {
            onResult(data);
        } catch (Exception e) {
            Log.e(TAG, "onResult failed", e);
            onError(0);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismiss();
        onError(error.networkResponse != null ? error.networkResponse.statusCode : 0);
    }

    private void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the activity is already gone
            }
            dialog = null;
        }
    }
}
