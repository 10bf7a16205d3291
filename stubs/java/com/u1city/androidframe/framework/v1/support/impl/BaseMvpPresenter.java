// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.framework.v1.support.impl;

import android.content.Context;

import com.u1city.androidframe.framework.v1.support.MvpPresenter;

/**
 * The presenter base (BaseRxPresenter and presenter.BaseMvpPresenter are this one): the attached
 * view and list paging, whose page index starts at 1.
 */
public class BaseMvpPresenter<V> implements MvpPresenter<V> {
    protected Context mContext;
    private V view;
    private int pageIndex = 1;
    private int pageSize = 10;

    public BaseMvpPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    @Override
    public void destroy() {
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void resetPageIndex() {
        pageIndex = 1;
    }

    public void increasePageIndex() {
        pageIndex++;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
