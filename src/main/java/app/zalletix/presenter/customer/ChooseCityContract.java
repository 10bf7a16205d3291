package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.AreaBean;

import com.u1city.androidframe.framework.v1.support.MvpView;

/** City selection: all areas, then the children of the chosen one. */
public interface ChooseCityContract {
    interface View extends MvpView {
        void showData(AreaBean bean);
    }
}
