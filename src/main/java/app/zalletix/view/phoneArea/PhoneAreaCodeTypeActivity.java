/*
 * Requests the area code type for the "contact" extra and shows it, or a load-failure message, in
 * the simple list layout's text view. The presenter calls back one of the two methods.
 */
package app.zalletix.view.phoneArea;

import android.os.Bundle;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.contract.phoneArea.PhoneAreaCodeTypeContract;
import app.zalletix.model.javabean.PhoneAreaCodeTypeBean;
import app.zalletix.presenter.phoneArea.PhoneAreaCodeTypePresenter;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

/** The phone area code type for the intent extra "contact". */
public class PhoneAreaCodeTypeActivity extends BaseActivity implements PhoneAreaCodeTypeContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_list, R.string.phone_area_code_type);
    }

    @Override
    public void initData() {
        // The request runs once, when the screen starts; the extra goes through nullToEmpty first.
        new PhoneAreaCodeTypePresenter(this, this).getPhoneAreaCodeType(StringUtils.nullToEmpty(getIntent().getStringExtra("contact")));
    }

    /**
     * The code type string replaces the text as it is.
     */
    @Override
    public void getPhoneAreaCodeTypeSuccess(PhoneAreaCodeTypeBean bean) {
        ((TextView) findViewById(R.id.simple_text)).setText(bean.getCodeType());
    }

    /**
     * Shows the same load-failure message as the area code list screen.
     */
    @Override
    public void getPhoneAreaCodeTypeFail() {
        ((TextView) findViewById(R.id.simple_text)).setText(R.string.customer_load_fail);
    }
}
