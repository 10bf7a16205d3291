package app.zalletix.view;

import com.u1city.module.base.BaseActivity;

/** A view whose screen is also the lifecycle owner of its requests. */
public interface BaseView {
    BaseActivity getAppContext();

    void toast(String msg);
}
