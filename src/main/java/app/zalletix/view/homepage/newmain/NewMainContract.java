/*
 * The main screen's view contract; it adds nothing to MvpView and only types MainPresenter.
 */
package app.zalletix.view.homepage.newmain;

import com.u1city.androidframe.framework.v1.support.MvpView;

/**
 * The main screen.
 */
public interface NewMainContract {
    interface View extends MvpView {
    }
}
