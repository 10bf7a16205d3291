// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.framework.v1.support;

/** What every presenter's view can do; BaseActivity has all three. */
public interface MvpView {
    void showToast(String msg);

    void startLoading();

    void stopLoading();
}
