/*
 * Declares how a custom page's data is fetched: one Observable of PageDataBean for a template, a
 * location, a title, a page index, types and a custom type.
 */
package app.zalletix.view.homepage.custompage;

import app.zalletix.view.homepage.customadapter.bean.PageDataBean;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

/**
 * A custom page's data.
 */
public interface PageContract {
    interface Model {
        Observable<PageDataBean> getCustomerHome(BaseActivity activity, String templateId, double latitude,
                                                 double longitude, String title, int pageIndex, int types, int customType);
    }
}
