// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.framework.v1.support.base;

import android.content.Context;

import com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter;

public class BaseRxPresenter<V> extends BaseMvpPresenter<V> {

    public BaseRxPresenter(Context context) {
        super(context);
    }
}
