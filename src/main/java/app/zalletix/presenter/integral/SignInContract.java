/*
 * The view gets the loaded sign-in points list, and a separate callback once the sign push tips
 * submission finishes.
 */
package app.zalletix.presenter.integral;

import app.zalletix.model.javabean.integral.CustomerSignPointList;

import com.u1city.androidframe.framework.v1.support.MvpView;

public interface SignInContract {

    interface View extends MvpView {
        void getCustomerSignPointListFinish(CustomerSignPointList list);

        void submitSignPushTipsFinish();
    }
}
