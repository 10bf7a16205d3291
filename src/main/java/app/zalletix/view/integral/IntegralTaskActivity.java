/*
 * Loads the points task list once when the screen starts and shows the result; there are no
 * buttons.
 */
package app.zalletix.view.integral;

import app.zalletix.model.javabean.integral.IntegralTaskListBean;
import app.zalletix.presenter.integral.IntegralTaskContract;
import app.zalletix.presenter.integral.IntegralTaskPresenter;
import app.zalletix.view.TextScreenActivity;

/** The points tasks. */
public class IntegralTaskActivity extends TextScreenActivity implements IntegralTaskContract.View {

    @Override
    public void initData() {
        // The presenter is only held locally, and nothing on this screen calls it again after the
        // first load.
        IntegralTaskPresenter presenter = new IntegralTaskPresenter(this);
        presenter.attachView(this);
        presenter.loadTaskList();
    }

    @Override
    public void getPointNumTaskListFinish(IntegralTaskListBean taskList) {
        show(taskList);
    }
}
