/*
 * Declares the contract for the points exchange list. The model returns one page by index and
 * size, the presenter loads with a refresh flag, and the view gets the page plus whether it was a
 * pull.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.integral.IntegralExchangePageBean;

import com.u1city.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface IntegralParadiseContract {

    interface Model {

        Observable<IntegralExchangePageBean> getNewPointExchaneList(Context mContext, String customerId, int page,
                                                                    int pageSize);

    }

    interface Presenter {

        void getNewPointExchaneList(boolean isRefresh, String customerId);

    }

    interface View extends MvpView {

        void showData(boolean isPull, IntegralExchangePageBean result);

    }
}
