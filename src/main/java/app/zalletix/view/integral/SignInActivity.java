/*
 * Shows the customer's sign-in point list on start and signs in when the single button is tapped.
 * The presenter answers with the list or with the signed-in notice.
 */
package app.zalletix.view.integral;

import android.view.View;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.CustomerSignPointList;
import app.zalletix.presenter.integral.SignInContract;
import app.zalletix.presenter.integral.SignInPresenter;
import app.zalletix.view.TextScreenActivity;

/** The sign-in days and signing in; extra "signType" (int, default 1). */
public class SignInActivity extends TextScreenActivity implements SignInContract.View {
    private SignInPresenter presenter;

    @Override
    public void initData() {
        presenter = new SignInPresenter(this);
        presenter.attachView(this);
        button(R.string.points_sign_in);
        presenter.loadSignPointList();
    }

    @Override
    public void onClick(View v) {
        // The sign type is read from the intent on every tap, and is 1 when the extra is absent.
        presenter.submitSignIn(getIntent().getIntExtra("signType", 1));
    }

    @Override
    public void getCustomerSignPointListFinish(CustomerSignPointList list) {
        show(list);
    }

    @Override
    public void submitSignPushTipsFinish() {
        show(getString(R.string.points_signed_in));
    }
}
