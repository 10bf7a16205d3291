// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.rx;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.rxhelper.RxTransformers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /** Work on the io threads, results on the main thread. */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** As applySchedulers, and dropped when the activity ends. */
    public static <T> Observable.Transformer<T, T> applySchedulersWithLifecycle(RxAppCompatActivity activity) {
        return RxTransformers.bindToActivity(activity);
    }
}
