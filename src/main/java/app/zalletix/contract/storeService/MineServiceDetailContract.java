/*
 * Declares only the view side of the service detail screen, which is handed a MyServiceDetailBean
 * to show.
 */
package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.MyServiceDetailBean;

import com.u1city.androidframe.framework.v1.support.MvpView;

public interface MineServiceDetailContract {

    interface View extends MvpView {
        void showServiceDetail(MyServiceDetailBean detail);
    }
}
