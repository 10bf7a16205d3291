// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.module.common;

import android.content.Context;

/** A RequestCallback under the name some callers use. */
public abstract class ResponseCallback extends RequestCallback {
    public ResponseCallback(Context context, boolean showDialog) {
        super(context, showDialog);
    }

    public ResponseCallback(Context context, boolean showDialog, boolean cancelable) {
        super(context, showDialog, cancelable);
    }
}
