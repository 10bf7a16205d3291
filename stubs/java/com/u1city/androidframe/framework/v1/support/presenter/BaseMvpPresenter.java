// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.framework.v1.support.presenter;

import android.content.Context;

/** The impl base, with the context also under the name its callers use. */
public class BaseMvpPresenter<V> extends com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter<V> {
    protected Context context;

    public BaseMvpPresenter(Context context) {
        super(context);
        this.context = context;
    }
}
