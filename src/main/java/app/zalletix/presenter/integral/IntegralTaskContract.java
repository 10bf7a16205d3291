/*
 * Declares the one view callback that receives the loaded points task list as an
 * IntegralTaskListBean.
 */
package app.zalletix.presenter.integral;

import app.zalletix.model.javabean.integral.IntegralTaskListBean;

import com.u1city.androidframe.framework.v1.support.MvpView;

public interface IntegralTaskContract {

    interface View extends MvpView {
        void getPointNumTaskListFinish(IntegralTaskListBean taskList);
    }
}
