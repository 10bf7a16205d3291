/*
 * The model emits a ServiceOrderListBean for either the customer's service orders or their
 * refunds. Both calls take the same customer, page index, page size and money id strings. The view
 * gets each list with a refresh flag.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.u1city.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface ServiceOrderListContract {

    interface Model {
        Observable<ServiceOrderListBean> getCustomerServiceOrderList(Context context, String customerId, String pageIndex, String pageSize, String moneyId);

        Observable<ServiceOrderListBean> getCustomerServiceRefundList(Context context, String customerId, String pageIndex, String pageSize, String moneyId);
    }

    interface View extends MvpView {
        void showServiceOrderListData(boolean refresh, ServiceOrderListBean list);
    }
}
