package app.zalletix.view.pay.scanPay;

import android.app.Activity;
import android.view.View;

import com.u1city.module.widget.BaseDialog;

/**
 * The code screen's menu: use instructions, pause scan pay, cancel.
 */
public class CloseScanPayDialog extends BaseDialog {

    public CloseScanPayDialog(Activity activity, int layoutResId) {
        super(activity, layoutResId);
    }

    public View getView(int id) {
        return findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }
}
