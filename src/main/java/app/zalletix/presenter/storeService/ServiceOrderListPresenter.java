/*
 * Pages through a customer's service orders or refunds, keeping the page position in
 * BaseRxPresenter's counters and asking ServiceOrderListModel for one page at a time. Each page
 * goes to the view's showServiceOrderListData along with the refresh flag. Errors are shown as a
 * toast of their message. Requests are bound to the hosting activity without a loading indicator,
 * so mContext must be an RxAppCompatActivity.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceOrderListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.base.BaseRxPresenter;
import com.u1city.androidframe.rxhelper.RxTransformers;

import rx.functions.Action1;

public class ServiceOrderListPresenter extends BaseRxPresenter<ServiceOrderListContract.View> {

    private ServiceOrderListContract.Model model;

    public ServiceOrderListPresenter(Context context) {
        super(context);
        model = new ServiceOrderListModel();
    }

    public void loadOrderList(final boolean refresh, String customerId, String moneyId) {
        // The reset must come before getPageIndex is read below, so a refresh requests the reset
        // page rather than the next one.
        if (refresh) {
            resetPageIndex();
        }
        model.getCustomerServiceOrderList(mContext, customerId, String.valueOf(getPageIndex()), String.valueOf(getPageSize()), moneyId)
                .compose(RxTransformers.bindToActivity((RxAppCompatActivity) mContext))
                .subscribe(new Action1<ServiceOrderListBean>() {
                    @Override
                    public void call(ServiceOrderListBean orderList) {
                        showOrderList(orderList);
                    }

                    public void showOrderList(ServiceOrderListBean orderList) {
                        // The page index advances only after a page arrives, so a failed request
                        // leaves it unchanged and the next call asks for the same page again.
                        increasePageIndex();
                        getView().showServiceOrderListData(refresh, orderList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }

                    public void showError(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    public void loadRefundList(final boolean refresh, String customerId, String moneyId) {
        // This shares the one page counter with loadOrderList, so switching between the two lists
        // without refresh continues from the other list's position.
        if (refresh) {
            resetPageIndex();
        }
        model.getCustomerServiceRefundList(mContext, customerId, String.valueOf(getPageIndex()), String.valueOf(getPageSize()), moneyId)
                .compose(RxTransformers.bindToActivity((RxAppCompatActivity) mContext))
                .subscribe(new Action1<ServiceOrderListBean>() {
                    @Override
                    public void call(ServiceOrderListBean orderList) {
                        showOrderList(orderList);
                    }

                    public void showOrderList(ServiceOrderListBean orderList) {
                        increasePageIndex();
                        getView().showServiceOrderListData(refresh, orderList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }

                    public void showError(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        // After the model is cleared, neither loader may be called again.
        model = null;
    }
}
