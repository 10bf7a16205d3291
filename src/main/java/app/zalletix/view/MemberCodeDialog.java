/*
 * Shows the member-code dialog through one lazily created singleton that holds a single
 * AlertDialog and a weak reference to the activity it was built for. showCodeDialog reuses that
 * dialog while the activity is alive and not finishing. It fills the chosen layout with code
 * images, a title, the member code text and a tag line. When the dialog first shows, it saves the
 * screen brightness and raises it to 200; the dismiss listener restores it. The close button,
 * dismissDialog(true) and the dismiss listener clear the held dialog so that the next call builds
 * a new one.
 */
package app.zalletix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppContext;
import app.zalletix.utils.AppUtils;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.system.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.DebugLog;

import java.lang.ref.WeakReference;

public class MemberCodeDialog {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile MemberCodeDialog sInstance;
    private AlertDialog dialog;
    /**
     * Screen brightness read just before it is raised, and written back when the dialog is
     * dismissed.
     */
    private int savedBrightness = 0;
    /**
     * A weak reference, so holding the dialog's activity here does not keep that activity alive.
     */
    private static WeakReference<Activity> sActivityRef;

    private MemberCodeDialog() {
    }

    public static MemberCodeDialog getInstance() {
        if (sInstance == null) {
            synchronized (MemberCodeDialog.class) {
                if (sInstance == null) {
                    sInstance = new MemberCodeDialog();
                }
            }
        }
        return sInstance;
    }

    private static boolean isActivityAvailable(Activity activity) {
        if (activity == null) {
            DebugLog.debug("MemberCodeDialog", "activity == null");
            return false;
        } else if (activity.isFinishing()) {
            DebugLog.debug("MemberCodeDialog", "activity is finishing");
            return false;
        }
        return true;
    }

    private static boolean isDialogShowing(AlertDialog dialog) {
        boolean isShow = dialog != null && dialog.isShowing();
        DebugLog.debug("MemberCodeDialog", ">------isShow:" + isShow);
        return isShow;
    }

    /**
     * Valid only when the reference exists, still points to an activity, and that activity is not
     * finishing.
     */
    private static boolean isActivityRefValid(WeakReference<Activity> ref) {
        if (ref != null) {
            Activity activity = ref.get();
            if (activity == null) {
                return false;
            } else return !activity.isFinishing();
        } else
            return false;
    }

    // 关闭会员码dialog
    public void dismissDialog(boolean canDimiss) {
        // Does nothing unless the dialog is showing and the caller passes true.
        if (isDialogShowing(dialog) && canDimiss) {
            dialog.dismiss();
            dialog = null;
            sActivityRef.clear();
            sActivityRef = null;
        }
    }

    public void showCodeDialog(Context context, String imgUrl,String imgUrl2, boolean isIntegral, final MemberCodeDialog.OnPayListener payListener) {
        // The cast requires the caller's context to be an Activity.
        final Activity activity = (Activity) context;
        if (!isActivityAvailable(activity)) {
            return;
        }
        // Set when empty or when its activity is gone or finishing, so later calls keep using the
        // first activity until a dismiss clears the reference; a new activity gets a new dialog.
        if (!isActivityRefValid(sActivityRef)) {
            sActivityRef = new WeakReference<Activity>(activity);
            dialog = null;
        }
        context = sActivityRef.get();
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .create();
        }
        // Only a dialog that is not yet showing is shown and has its brightness saved. A repeat
        // call on a visible dialog only rebinds content, which keeps 200 from overwriting the
        // saved brightness.
        if (!dialog.isShowing()) {
            dialog.dismiss();
            dialog.show();
            savedBrightness = ScreenUtils.getBrightness(context);
            ScreenUtils.setBrightness(context, 200);
        }
        // The content view is reset on every call. Only the points layout has a pay button, and it
        // calls payListener, which must be non-null in that case.
        if (isIntegral) {
            dialog.getWindow().setContentView(R.layout.dialog_integral_record_code);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.integral_exchange_dialog_bg);
            dialog.getWindow().findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payListener.onPayListener();
                }
            });
        } else {
            dialog.getWindow().setContentView(R.layout.dialog_voucher_code);
        }
        ImageView codeImage = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_code_image);
        ImageView code2Image = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_code2_image);
        // Each image loads only when its URL is non-empty. The second image view is made visible
        // only when its URL is given.
        if (!StringUtils.isEmpty(imgUrl))
            ImageLoader.getInstance().displayImage(imgUrl, R.drawable.list_loading_goods2, codeImage);
        if(!StringUtils.isEmpty(imgUrl2)){
            code2Image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imgUrl2, R.drawable.list_loading_goods2, code2Image);
        }

        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.dialog_code_title_tv);
        titleTv.setText("我的会员码");
        TextView codeTextTv = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        codeTextTv.setPadding(0, 20, 0, 0);
        String codePrefix = "会员码：";
        // 请求消费码前缀 默认为手机号
        if (AppUtils.getCodePrefixFlag(context).equals("1")) {
            String code = AppUtils.getCodePrefix(context);
            if (StringUtils.isEmpty(code)) {
                codeTextTv.setText(codePrefix+AppContext.userInfo.getMobile());
            } else {
                codeTextTv.setText(codePrefix+"(" + code + ")" + AppContext.userInfo.getMobile());
            }
        } else {
            codeTextTv.setText(codePrefix+AppContext.userInfo.getMobile());
        }
        TextView tagTv = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_tag);
        tagTv.setText("结算时向店员出示二维码，立即享受会员权益");
        ImageView closeImage = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button acts only while the dialog is showing and its activity is still
                // valid.
                if (!isDialogShowing(dialog)) {
                    return;
                }
                if (!isActivityRefValid(sActivityRef)) {
                    return;
                }
                dialog.dismiss();
                dialog = null;
                sActivityRef.clear();
                sActivityRef = null;
            }
        });

        // 关闭时恢复的是所持有Activity的状态
        // However it closes (back key and outside taps too), the next show builds a fresh dialog.
        final Activity refActivity = (Activity) context;
        // The listener is replaced on every call. The dismissed dialog is compared with the field,
        // so only dismissing the current dialog clears the field and the activity reference.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ScreenUtils.setBrightness(refActivity, savedBrightness);
                if (dialog == MemberCodeDialog.this.dialog) {
                    MemberCodeDialog.this.dialog = null;
                    sActivityRef = null;
                }
            }
        });
    }

    public interface OnPayListener {
        void onPayListener();
    }
}
