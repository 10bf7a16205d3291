package app.zalletix.view.pay.scanPay;

import app.zalletix.view.TextScreenActivity;

/**
 * Shows the paid scan payment handed over as "payment".
 */
public class ScanPaySuccessActivity extends TextScreenActivity {

    @Override
    public void initData() {
        show(extra("payment"));
    }
}
