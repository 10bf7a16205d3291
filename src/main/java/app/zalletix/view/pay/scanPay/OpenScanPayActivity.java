/*
 * Shows one button that asks the server to open scan pay for the current customer. When the
 * callback's result arrives, the screen closes with RESULT_OK.
 */
package app.zalletix.view.pay.scanPay;

import android.view.View;

import app.zalletix.R;
import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.view.TextScreenActivity;

import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

/**
 * Opens scan pay for the customer and returns to the code screen, which reloads its state.
 */
public class OpenScanPayActivity extends TextScreenActivity {

    @Override
    public void initData() {
        button(R.string.scan_pay_open);
    }

    @Override
    public void onClick(View v) {
        ApiClient.getInstance().openScanPay(AppContext.userInfo.getCustomerId(), new StandardCallback(this, true, false) {
            @Override
            public void onResult(ResponseData response) throws Exception {
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
