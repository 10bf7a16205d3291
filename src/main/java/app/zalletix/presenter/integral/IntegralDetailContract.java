/*
 * Pairs a Model that yields one page of point-detail entries as an Observable with a View that
 * receives each page and whether it was a refresh.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.model.javabean.integral.IntegralDetailBean;

import com.u1city.androidframe.framework.v1.support.MvpView;

import java.util.List;

import rx.Observable;

public interface IntegralDetailContract {

    interface Model {
        Observable<List<IntegralDetailBean>> getPointDetailList(Context context, String customerId, String pointType, int pageIndex, String pageSize);
    }

    interface View extends MvpView {

        void getPointDetailListFinish(boolean isRefresh, List<IntegralDetailBean> pointDetailList);

    }
}
