/*
 * Declares the model, presenter and view roles for loading service codes eligible for return. The
 * model yields an RxJava Observable, and only View is public for screens outside this package.
 */
package app.zalletix.presenter.storeService;

import app.zalletix.model.javabean.storeService.ServiceCodeListBean;
import app.zalletix.view.BaseView;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

public class ServiceCodeContract {

    interface Model {
        Observable<ServiceCodeListBean> getEnableReturnServiceCodeList(BaseActivity baseActivity, String customerId, String shopId);
    }

    interface Presenter {
        void getEnableReturnServiceCodeList(String customerId, String shopId);
    }

    public interface View extends BaseView {
        void showData(ServiceCodeListBean listBean);
    }
}
