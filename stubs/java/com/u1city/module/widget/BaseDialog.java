// Stand-in for the maker's framework dialog base, written from its callers.
package com.u1city.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A Dialog showing the given layout; subclasses set up views in initView(), called by init(). */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context, int layoutResId) {
        super(context);
        setContentView(layoutResId);
    }

    public void init() {
        initView();
    }

    public void initView() {
    }
}
