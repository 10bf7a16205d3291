/*
 * A dialog built from the dialog_confirm layout with a title and two buttons; its own onClick does
 * nothing, so each button does only what the caller's listener does.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.module.widget.BaseDialog;

/**
 * A title with a left (cancel) and a right (confirm) button.
 */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Activity activity) {
        super(activity, R.layout.dialog_confirm);
    }

    /**
     * Looked up on each call; callers set the title text on the view this returns.
     */
    public TextView getTitleView() {
        return (TextView) findViewById(R.id.dialog_confirm_title);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        findViewById(R.id.dialog_confirm_cancel_tv).setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
    }
}
