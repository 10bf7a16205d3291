/*
 * Loads a custom page with two chained requests: the customer's layout type for the page kind,
 * then, through flatMap, the page data for that layout's template. The result fills the tab's list
 * with a title line and one view per module from ModularViewFactory. Subclasses load other pages
 * only by overriding pageType(), which feeds both requests.
 */
package app.zalletix.view.homepage.custompage;

import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.modelWork.customPage.CustomPageWork;
import app.zalletix.model.modelWork.customPage.PageDataWork;
import app.zalletix.presenter.modular.ModularViewFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.bean.PageDataBean;
import app.zalletix.view.homepage.newmain.TabFragment;

import com.u1city.module.base.BaseActivity;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Home tab: the customer's page template (CustomPageWork), then its first page (PageDataWork),
 * one view per module.
 */
public class CustomPageFragment extends TabFragment {

    /** The page kind, sent as layout id and custom type: 1 home, 3 found (as the tab types). */
    protected int pageType() {
        return 1;
    }

    @Override
    protected void load() {
        final BaseActivity activity = (BaseActivity) getActivity();
        // The second request cannot start until this one yields a template id, hence the flatMap
        // rather than two parallel calls.
        new CustomPageWork().getCustomerLayoutType(activity, pageType(), 0)
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<PageDataBean>>() {
                    @Override
                    public Observable<PageDataBean> call(CustomerLayoutTypeBean layout) {
                        // Only the first page is asked for: zero coordinates, an empty title, page
                        // index 1 and types 0, with the page kind again as the custom type.
                        return new PageDataWork().getCustomerHome(activity, layout.getTemplateId(), 0, 0, "", 1, 0, pageType());
                    }
                })
                .subscribe(new Subscriber<PageDataBean>() {
                    @Override
                    public void onNext(PageDataBean page) {
                        // The response can arrive after the fragment was removed; returning early
                        // keeps it from filling a list that is no longer shown.
                        if (!isAdded()) {
                            return;
                        }
                        // Clears the list so a second load replaces the page instead of adding
                        // below it.
                        list.removeAllViews();
                        line(list, page.getTitle(), null);
                        for (BaseDataBean data : page.getData()) {
                            list.addView(ModularViewFactory.createModularView(activity, data.getModular()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            // A failure is shown as a line with the error text in place of the
                            // page.
                            line(list, e.getMessage(), null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
