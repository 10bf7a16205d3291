/*
 * Requests the phone area code list for the "contact" extra and prints it into the simple list
 * layout's text view, one code per line. If the presenter reports failure, a load-failure message
 * is shown instead.
 */
package app.zalletix.view.phoneArea;

import android.os.Bundle;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.contract.phoneArea.PhoneAreaContract;
import app.zalletix.model.javabean.PhoneAreaCodeBean;
import app.zalletix.presenter.phoneArea.PhoneAreaPresenter;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

/** International phone area codes, one a line; the intent extra "contact" goes with the request. */
public class PhoneAreaActivity extends BaseActivity implements PhoneAreaContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_list, R.string.phone_area);
    }

    @Override
    public void initData() {
        // The contact extra goes through nullToEmpty before the request. The presenter answers
        // through one of the two methods below.
        new PhoneAreaPresenter(this, this).getPhoneArea(StringUtils.nullToEmpty(getIntent().getStringExtra("contact")));
    }

    @Override
    public void getPhoneAreaSuccess(PhoneAreaCodeBean bean) {
        // Example: two codes build "+1 A\n+44 B\n", and the final trim drops the trailing newline;
        // an empty list leaves the text empty.
        StringBuilder text = new StringBuilder();
        for (PhoneAreaCodeBean.AreaCode code : bean.getAreaCodeList()) {
            // Each code becomes a line such as "+44 United Kingdom" followed by a newline.
            text.append('+').append(code.getAreaCode()).append(' ').append(code.getAreaName()).append('\n');
        }
        ((TextView) findViewById(R.id.simple_text)).setText(text.toString().trim());
    }

    @Override
    public void getPhoneAreaFail() {
        ((TextView) findViewById(R.id.simple_text)).setText(R.string.customer_load_fail);
    }
}
