// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.rxhelper;

import com.u1city.androidframe.framework.v1.support.MvpView;

import rx.Subscriber;

/** A subscriber for one view's request: each value goes to onSuccess, an error to onFailed. */
public abstract class ViewSubscriber<T> extends Subscriber<T> {
    public ViewSubscriber(MvpView view) {
    }

    public abstract void onSuccess(T t);

    public void onFailed(Throwable e) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onCompleted() {
    }
}
