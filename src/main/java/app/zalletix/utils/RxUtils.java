package app.zalletix.utils;

import com.u1city.androidframe.rx.RxSchedulers;

import rx.Observable;

public class RxUtils {

    /** Work on the io scheduler, results on the main thread. */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return RxSchedulers.applySchedulers();
    }
}
