// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/** Builds a MaterialDialog from chained settings; a negative callback gets the system cancel text. */
public class DialogHelper {
    private Context context;
    private String message;
    private String positiveText;
    private boolean cancelable = true;
    private MaterialDialog.SingleButtonCallback positive;
    private MaterialDialog.SingleButtonCallback negative;

    public static DialogHelper getInstance() {
        return new DialogHelper();
    }

    public DialogHelper withContext(Context context) {
        this.context = context;
        return this;
    }

    public DialogHelper setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogHelper setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogHelper setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogHelper setPositiveCallback(MaterialDialog.SingleButtonCallback callback) {
        positive = callback;
        return this;
    }

    public DialogHelper setNegativeCallback(MaterialDialog.SingleButtonCallback callback) {
        negative = callback;
        return this;
    }

    public MaterialDialog show() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context).content(message).cancelable(cancelable);
        if (positiveText != null) {
            builder.positiveText(positiveText);
        }
        if (positive != null) {
            builder.onPositive(positive);
        }
        if (negative != null) {
            builder.negativeText(android.R.string.cancel).onNegative(negative);
        }
        return builder.show();
    }
}
