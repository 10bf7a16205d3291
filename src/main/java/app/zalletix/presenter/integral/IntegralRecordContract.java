/*
 * The view gets one ExchangeRecordList per load, with isRefresh marking whether that load was a
 * refresh.
 */
package app.zalletix.presenter.integral;

import app.zalletix.model.javabean.integral.ExchangeRecordList;

import com.u1city.androidframe.framework.v1.support.MvpView;

public interface IntegralRecordContract {

    interface View extends MvpView {
        void getPointExchangeListFinish(boolean isRefresh, ExchangeRecordList list);
    }
}
