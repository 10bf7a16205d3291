/*
 * Defines the service-favourites contract. The presenter fetches a paged favourites list and
 * submits a service's favourite state. The model returns each of these as an Observable and takes
 * the activity first. The view shows the list or refreshes it.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.ServiceCollectListBean;
import app.zalletix.view.BaseView;

import com.u1city.module.base.BaseActivity;

import rx.Observable;

public interface ServiceCollectContract {
    interface Presenter {
        void getServiceFavorList(String customerId, String pageIndex, String pageSize);

        void submitCollectState(String customerId, String storeServiceId, String isFavor);
    }

    interface View extends BaseView {
        void showServiceFavorListData(ServiceCollectListBean serviceCollectListBean);

        void refreshList();
    }

    interface Model {
        Observable<ServiceCollectListBean> getServiceFavorList(BaseActivity activity, String customerId, String pageIndex, String pageSize);

        /**
         * This emits a plain String rather than a bean. Paging values and isFavor are Strings as
         * well.
         */
        Observable<String> submitCollectState(BaseActivity activity, String customerId, String storeServiceId, String isFavor);
    }
}
