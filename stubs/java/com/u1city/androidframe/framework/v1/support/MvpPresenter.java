// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.framework.v1.support;

public interface MvpPresenter<V> {
    void attachView(V view);

    void detachView();

    void destroy();
}
