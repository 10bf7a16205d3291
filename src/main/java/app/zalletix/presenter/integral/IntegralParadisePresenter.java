/*
 * Loads pages of the points exchange list and hands each page to the view. Paging state is kept in
 * the base presenter, with a fixed page size of 20. After destroy clears the model, further load
 * calls do nothing.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.integral.IntegralExchangePageBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxSchedulers;

public class IntegralParadisePresenter extends BaseMvpPresenter<IntegralParadiseContract.View> implements IntegralParadiseContract.Presenter {

    private IntegralParadiseModelImpl model;

    public IntegralParadisePresenter(Context context) {
        super(context);
        this.model = new IntegralParadiseModelImpl();
        // Set once, so every request from this presenter asks for 20 items.
        setPageSize(20);
    }

    @Override
    public void getNewPointExchaneList(final boolean isRefresh, String customerId) {
        if (model != null) {
            if (isRefresh) {
                resetPageIndex();
            }
            // The context is cast to RxAppCompatActivity to bind the stream to its lifecycle, so
            // this presenter must be built with such an activity.
            model.getNewPointExchaneList(mContext, customerId, getPageIndex(), getPageSize())
                    .compose(RxSchedulers.applySchedulersWithLifecycle((RxAppCompatActivity) mContext))
                    .subscribe(new BaseSubscriber<IntegralExchangePageBean>(getView()) {
                        @Override
                        public void onSuccess(IntegralExchangePageBean pageBean) {
                            // The view is told before the index advances; a failed page leaves the
                            // index where it was.
                            getView().showData(isRefresh, pageBean);
                            increasePageIndex();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            getView().showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void destroy() {
        model = null;
    }
}
