// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.rxhelper;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.MvpView;
import com.u1city.androidframe.rx.RxSchedulers;

import rx.Observable;
import rx.functions.Action0;

public class RxTransformers {

    /** Io work, main-thread results, dropped when the activity ends. */
    public static <T> Observable.Transformer<T, T> bindToActivity(final RxAppCompatActivity activity) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxSchedulers.<T>applySchedulers()).compose(activity.<T>bindToLifecycle());
            }
        };
    }

    /** As bindToActivity; with showLoading the view shows loading until the stream ends. */
    public static <T> Observable.Transformer<T, T> bindToActivityWithLoading(final RxAppCompatActivity activity,
                                                                           final MvpView view, final boolean showLoading) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                Observable<T> bound = observable.compose(RxTransformers.<T>bindToActivity(activity));
                if (!showLoading || view == null) {
                    return bound;
                }
                return bound.doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.startLoading();
                    }
                }).doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.stopLoading();
                    }
                });
            }
        };
    }
}
