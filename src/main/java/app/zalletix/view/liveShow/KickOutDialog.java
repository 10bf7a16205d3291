/*
 * Shows a kicked-out notice from the live show that the user cannot cancel; its one remaining
 * button closes the dialog and finishes the activity that opened it.
 */
package app.zalletix.view.liveShow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.module.widget.BaseDialog;

public class KickOutDialog extends BaseDialog {
    @Bind(R.id.dialog_confirm_title)
    TextView dialogConfirmTitle;
    @Bind(R.id.tv_line)
    View tvLine;
    @Bind(R.id.dialog_confirm_cancel_tv)
    TextView dialogConfirmCancelTv;
    private Activity activity;
    public KickOutDialog(Activity activity) {
        super(activity, R.layout.dialog_confirm);
        this.activity =activity;
        // Binding comes before init() because initView reads the bound title and cancel views,
        // which stay null until ButterKnife sets them.
        ButterKnife.bind(this,this);
        init();
        // Neither the back key nor outside taps can dismiss it, leaving the button as the way out.
        setCancelable(false);
    }

    @Override
    public void initView() {
        super.initView();
        // Hiding the cancel label leaves one exit button.
        dialogConfirmCancelTv.setVisibility(View.GONE);
        dialogConfirmTitle.setText("您已被踢出直播间");
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        // The dialog is dismissed before its host activity finishes, so its window is not left
        // attached to a finishing activity.
        dismiss();
        activity.finish();
    }
}
