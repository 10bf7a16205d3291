/*
 * Wraps an OnSubscribe in an Observable. When the context is an RxAppCompatActivity, it composes
 * the Observable with bindUntilEvent(DESTROY), so the stream stops once that activity is
 * destroyed.
 */
package app.zalletix.api;

import android.content.Context;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

/** Builds request Observables that stop when the calling activity is destroyed. */
public final class ObservableHelper {
    private ObservableHelper() {
    }

    public static <T> Observable<T> create(Context context, Observable.OnSubscribe<T> onSubscribe) {
        Observable<T> observable = Observable.create(onSubscribe);
        if (context instanceof RxAppCompatActivity) {
            return observable.compose(((RxAppCompatActivity) context).<T>bindUntilEvent(ActivityEvent.DESTROY));
        }
        // Any other context, null included, gets the plain Observable, which is not tied to any
        // lifecycle.
        return observable;
    }
}
