// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.rx;

import com.u1city.androidframe.framework.v1.support.MvpView;
import com.u1city.androidframe.rxhelper.ViewSubscriber;

/** ViewSubscriber whose error goes to onFailure, which by default hands it to onFail. */
public abstract class BaseSubscriber<T> extends ViewSubscriber<T> {

    public BaseSubscriber(MvpView view) {
        super(view);
    }

    @Override
    public void onFailed(Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        onFail(e);
    }

    public void onFail(Throwable e) {
    }
}
