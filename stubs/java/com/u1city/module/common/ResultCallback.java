// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.module.common;

import android.content.Context;

import com.u1city.androidframe.common.number.NumberUtils;

/** A RequestCallback that reports success to onSuccess and any failure or error as a number. */
public abstract class ResultCallback extends RequestCallback {
    public ResultCallback(Context context) {
        super(context);
    }

    public ResultCallback(Context context, boolean showDialog, boolean cancelable) {
        super(context, showDialog, cancelable);
    }

    public abstract void onSuccess(ResponseData response) throws Exception;

    /** The answer's code as a number, or the HTTP status (0 without one). */
    public void onFailure(int code) {
    }

    @Override
    public void onResult(ResponseData response) throws Exception {
        onSuccess(response);
    }

    @Override
    public void onFailure(ResponseData response) {
        onFailure(NumberUtils.toInt(-1, response.getCode()));
    }

    @Override
    public void onError(int statusCode) {
        onFailure(statusCode);
    }
}
