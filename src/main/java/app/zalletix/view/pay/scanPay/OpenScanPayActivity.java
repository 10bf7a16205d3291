package app.zalletix.view.pay.scanPay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

/**
 * Opens scan pay for the customer and returns to the code screen, which reloads its state.
 */
public class OpenScanPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_simple_list, 0);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.simple_title)).setText(R.string.scan_pay_open);
        Button openBtn = new Button(this);
        openBtn.setText(R.string.scan_pay_open);
        ((LinearLayout) findViewById(R.id.simple_buttons)).addView(openBtn);
        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().openScanPay(AppContext.userInfo.getCustomerId(), new StandardCallback(OpenScanPayActivity.this, true, false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
    }
}
