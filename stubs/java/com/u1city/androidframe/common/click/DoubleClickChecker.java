// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.click;

/** A FastClickAvoider over one second. */
public class DoubleClickChecker extends FastClickAvoider {

    public DoubleClickChecker() {
        super(1000);
    }

    public boolean isDoubleClick() {
        return isFastClick();
    }
}
