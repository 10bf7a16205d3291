// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.rx;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public class RxTransformers {

    public static <T> Observable.Transformer<T, T> applySchedulers(RxAppCompatActivity activity, MvpView view, boolean showLoading) {
        return com.u1city.androidframe.rxhelper.RxTransformers.bindToActivityWithLoading(activity, view, showLoading);
    }
}
