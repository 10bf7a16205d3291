/*
 * Drives the pay-code screen. On start it asks the presenter for the scan-pay state of this
 * device. The presenter then calls one of the ScanPayContract.View callbacks, and each callback
 * first calls hideAll() so only one panel shows: not opened by customer, not opened by seller,
 * device needs verification, or the live QR and bar codes. Device verification is a dialog: the
 * user requests an SMS code, which starts a 60-second countdown, then binds with a six-character
 * code. A successful bind, cancel or open flow reloads the state. Tapping a code opens it
 * full-screen. A successful payment opens the result screen and posts ScanPayFinishEvent.
 */
package app.zalletix.view.pay.scanPay;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.BadgeUtils;
import app.zalletix.core.App;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.presenter.pay.ScanPayContract;
import app.zalletix.presenter.pay.ScanPayPresenter;
import app.zalletix.utils.AppUtils;
import app.zalletix.view.customView.ConfirmDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.system.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.dialog.DialogHelper;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CodeForScanPayActivity extends LdyBaseMvpActivity<ScanPayContract.View, ScanPayPresenter> implements View.OnClickListener, ScanPayContract.View {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_open_scan_pay)
    TextView openScanPayTv;
    @Bind(R.id.iv_qr_code)
    ImageView qrCodeIv;
    @Bind(R.id.iv_bar_code)
    ImageView barCodeIv;
    @Bind(R.id.llyt_scan_code)
    LinearLayout scanCodeLayout;
    @Bind(R.id.llyt_seller_no_open)
    LinearLayout sellerNoOpenLayout;
    @Bind(R.id.llyt_customer_no_open)
    LinearLayout customerNoOpenLayout;
    @Bind(R.id.tv_account_amount)
    TextView accountAmountTv;
    /**
     * Guards the open button. It is false during the 60 seconds after a tap, so the open screen
     * cannot be started twice.
     */
    private boolean isOpen = true;
    /**
     * True while a verification code request or its countdown is running. This stops repeated
     * requests until the countdown reaches zero.
     */
    private boolean isGetCode = false;
    /**
     * Set when the bind dialog is built in bindNewDevice(). The countdown in setCheckCode() writes
     * to it, so that dialog must exist first.
     */
    private TextView getCodeTv;
    /**
     * Brightness saved at start. hideAll() restores it whenever the code panel is left.
     */
    private int brightness;
    private CloseScanPayDialog closeDialog;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;

    /**
     * The three code values are updated by showPayCode() and by ScanPayCodeBean events. showCode()
     * passes them on when a code image is tapped.
     */
    private String qrCodeUrl;
    private String barCodeUrl;
    private String paymentCode;

    private AlertDialog bindMachineDialog;

    private String mobile;

    /**
     * Countdown subscription. It is cancelled when the countdown ends, when binding succeeds, or
     * when the activity is destroyed.
     */
    private Subscription sub;
    private String phoneAreaCode = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean codeBean) {
        // Only the stored values change here and the images are not redrawn, so a later tap on a
        // code opens the newest code.
        paymentCode = codeBean.getPaymentCode();
        qrCodeUrl = codeBean.getQrCodeUrl();
        barCodeUrl = codeBean.getBarCodeUrl();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(getPresenter()!=null){
            // Polling for payment results is stopped so the presenter does not call back into a
            // destroyed view.
            getPresenter().setPollingEnabled(false);
        }
        if (sub != null) {
            sub.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_pay_code;
    }

    @Override
    public void setImmersion() {
        getImmersion()
                .titleBar(mToolbar, true);
    }

    @Override
    @NonNull
    public ScanPayPresenter createPresenter() {
        return new ScanPayPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        brightness = ScreenUtils.getBrightness(this);
        // Read once. bindNewDevice() masks it for the SMS notice.
        mobile = AppContext.userInfo.getMobile();
        //查询手机区号
        if (!StringUtils.isEmpty(AppUtils.getPhoneAreaCode(this))) {
            phoneAreaCode = AppUtils.getPhoneAreaCode(this);
        } else {
            phoneAreaCode = "";
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CodeForScanPayActivity.this.finishAnimation();
            }
        });
        mToolbarRightIv.setImageResource(R.drawable.ic_article_goods_ellipsize);
        // Registered before initData() so code updates are received from the first load on.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void showCustomerNoOpen() {
        hideAll();
        mToolbarTitle.setText("");
        mToolbarRightIv.setVisibility(View.GONE);
        // The button is only styled as active when the 60-second lockout is not running.
        if (isOpen) {
            openScanPayTv.setTextColor(getResources().getColor(R.color.main_color));
        }
        customerNoOpenLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayCode(ScanPayCodeBean bean) {
        hideAll();
        // Brightness is raised only while the code panel shows. hideAll() lowers it again.
        ScreenUtils.setBrightness(this, 200);
        mToolbarRightIv.setVisibility(View.VISIBLE);
        scanCodeLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().display(bean.getQrCodeUrl(), qrCodeIv);
        ImageLoader.getInstance().display(bean.getBarCodeUrl(), barCodeIv);
        StringUtils.setText(accountAmountTv, "" + bean.getAccountAmount() + ")");
        paymentCode = bean.getPaymentCode();
        barCodeUrl = bean.getBarCodeUrl();
        qrCodeUrl = bean.getQrCodeUrl();
        // Hands the current code to the presenter so it can keep that code up to date.
        getPresenter().refreshPaymentCode(bean.getPaymentCode());
    }

    public void initData() {
        // Loads the state for this device's id. The presenter answers through one of the show
        // callbacks or unBindMachine().
        getPresenter().loadScanPayState(App.getContext().deviceUniqueIndentify);
    }

    @Override
    public void showSellerNoOpen() {
        hideAll();
        mToolbarRightIv.setVisibility(View.GONE);
        sellerNoOpenLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void unBindMachine() {
        DialogHelper.getInstance().withContext(mContext).setMessage("\u4e3a\u4fdd\u969c\u4f60\u7684\u8d26\u6237\u5b89\u5168\uff0c\u5f53\u524d\u8bbe\u5907\u9700\u8fdb\u884c\u8eab\u4efd\u9a8c\u8bc1\u540e\u53ef\u652f\u6301\u626b\u7801\u4ed8\uff0c\u901a\u8fc7\u540e\u4e0b\u6b21\u65e0\u9700\u9a8c\u3002").setPositiveText("").setCancelable(false)
                .setPositiveCallback(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog is built before the code is requested, so getCodeTv exists
                        // when setCheckCode() starts the countdown. isGetCode blocks a second
                        // request from the dialog's button.
                        bindNewDevice();
                        isGetCode = true;
                        getPresenter().requestVerificationCode();
                    }
                }).setNegativeCallback(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Refusing verification closes the screen, because codes are not shown on an
                // unverified device.
                CodeForScanPayActivity.this.finishAnimation();

            }
        }).show();
    }

    @Override
    public void setCheckCode(String msg) {
        // 验证码60秒倒计时
        sub = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long i) {
                        return i <= 60;
                    }
                })
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long num) {
                        return (int) (60 - num);
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer second) {
                        // At zero the label is reset and isGetCode is cleared so a new code can be
                        // requested. The subscription is cancelled because the filter only drops
                        // later values and does not end the stream.
                        if (second == 0) {
                            getCodeTv.setTextColor(getResources().getColor(R.color.dark_text_color));
                            getCodeTv.setText("");
                            isGetCode = false;
                            if (sub != null) {
                                sub.unsubscribe();
                            }
                        } else {
                            getCodeTv.setTextColor(getResources().getColor(R.color.light_text_color));
                            getCodeTv.setText("(" + second + "");
                        }
                    }
                });
    }


    @Override
    public void bindMachineSuccess() {
        showToast("");
        // Closing the dialog and stopping the countdown before initData() lets the reload show the
        // code panel without the dialog left on top.
        if (bindMachineDialog != null) {
            bindMachineDialog.dismiss();
        }
        if (sub != null) {
            sub.unsubscribe();
        }
        initData();
    }

    @Override
    public void bindMachineErroe() {
        ToastUtils.show(CodeForScanPayActivity.this, "");
    }

    @Override
    public void cannelScanPaySuccess() {
        initData();
        // Polling is turned off because no code is active after cancelling. initData() then shows
        // the state returned for the device.
        getPresenter().setPollingEnabled(false);
    }

    @Override
    public void paySuccess(String response) {
        Intent intent = new Intent(CodeForScanPayActivity.this, ScanPaySuccessActivity.class);
        intent.putExtra("payment", response);
        startActivity(intent, true);
        // BarCodeActivity subscribes to this event and finishes, so a full-screen barcode left
        // open is closed as well.
        EventBus.getDefault().post(new ScanPayFinishEvent());
    }

    private void hideAll() {
        mToolbarTitle.setText("");
        mToolbarRightIv.setVisibility(View.VISIBLE);
        // Every panel change goes through here, so brightness only stays raised when showPayCode()
        // raises it again.
        ScreenUtils.setBrightness(this, brightness);
        scanCodeLayout.setVisibility(View.GONE);
        sellerNoOpenLayout.setVisibility(View.GONE);
        customerNoOpenLayout.setVisibility(View.GONE);
    }

    private void bindNewDevice() {
        // The dialog is built once and reused. Later calls only show it again, keeping the entered
        // code and the countdown label.
        if (bindMachineDialog == null) {
            View addView = getLayoutInflater().inflate(R.layout.dialog_bind_machine, null);
            TextView positiveTv = (TextView) addView.findViewById(R.id.tv_positive);
            getCodeTv = (TextView) addView.findViewById(R.id.tv_get_code);
            final EditText codeEt = (EditText) addView.findViewById(R.id.et_verification_code);
            ImageView closeIv = (ImageView) addView.findViewById(R.id.iv_close);
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindMachineDialog.dismiss();
                    CodeForScanPayActivity.this.finishAnimation();
                }
            });
            positiveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = codeEt.getText().toString().trim();
                    // Only a code of exactly six characters after trimming is sent for binding.
                    // Any other length shows a toast instead.
                    if (code.length() == 6) {
                        getPresenter().bindMachine(App.getContext().deviceUniqueIndentify, code);
                    } else {
                        showToast("");
                    }
                }
            });

            getCodeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isGetCode) {
                        isGetCode = true;
                        getPresenter().requestVerificationCode();
                    }
                }
            });

            TextView message = (TextView) addView.findViewById(R.id.tv_text);
            // The area-code branch is used only when the switch returns "1" and an area code was
            // found.
            if (AppUtils.getAreaCodeSwitch(this).equals("1")) {
                if (!StringUtils.isEmpty(phoneAreaCode)) {
                    // The four characters around the middle are replaced with "****". For length
                    // 11, 11 / 2 = 5, so characters 0–2 and 7–10 are kept: 13812345678 becomes
                    // 138****5678. This branch also stores the masked value back into mobile.
                    if (mobile != null && mobile.length() >= 6) {
                        mobile = mobile.substring(0, (mobile.length() / 2) - 2) + "****" + mobile.substring((mobile.length() / 2) + 2);
                        message.setText("\u5df2\u5c06\u77ed\u4fe1\u9a8c\u8bc1\u7801\u53d1\u9001\u81f3\u60a8\u7684\u4f1a\u5458\u624b\u673a\u53f7\uff1a(" + phoneAreaCode + ")" + mobile + "");
                    }
                } else {
                    // Numbers of eight characters or fewer leave the notice at its layout default
                    // and are not masked.
                    if (mobile != null && mobile.length() > 8) {
                        message.setText("\u5df2\u5c06\u77ed\u4fe1\u9a8c\u8bc1\u7801\u53d1\u9001\u81f3\u60a8\u7684\u4f1a\u5458\u624b\u673a\u53f7\uff1a" + mobile.substring(0, (mobile.length() / 2) - 2) + "****" + mobile.substring((mobile.length() / 2) + 2) + "");
                    }
                }

            } else {
                if (mobile != null && mobile.length() > 8) {
                    message.setText("\u5df2\u5c06\u77ed\u4fe1\u9a8c\u8bc1\u7801\u53d1\u9001\u81f3\u60a8\u7684\u4f1a\u5458\u624b\u673a\u53f7\uff1a" + mobile.substring(0, (mobile.length() / 2) - 2) + "****" + mobile.substring((mobile.length() / 2) + 2) + "");
                }
            }
            bindMachineDialog = new AlertDialog.Builder(mContext)
                    .setView(addView)
                    .setCancelable(false)
                    .create();
        }

        bindMachineDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the open flow started from openScanPay(). Returning from it reloads
        // the state so a newly opened account shows its code.
        if (requestCode == 1) {
            initData();
        }
    }

    @OnClick({R.id.tv_open_scan_pay, R.id.toolbar_right_iv})
    public void openScanPay(View view) {
        switch (view.getId()) {
            case R.id.tv_open_scan_pay:
                if (isOpen) {
                    isOpen = false;
                    openScanPayTv.setTextColor(getResources().getColor(R.color.light_text_color));
                    openScanPayTv.setBackground(getResources().getDrawable(R.drawable.bg_unscan_pay));
                    // 60秒后恢复可点击
                    Observable.timer(60, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.computation())
                            .map(new Func1<Long, Boolean>() {
                                @Override
                                public Boolean call(Long num) {
                                    isOpen = true;
                                    return isOpen;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean isClick) {
                                    openScanPayTv.setTextColor(getResources().getColor(R.color.main_color));
                                    openScanPayTv.setBackground(getResources().getDrawable(R.drawable.bg_open_scan_pay));
                                }
                            });
                    startActivityForResult(new Intent(mContext, OpenScanPayActivity.class), 1, false);
                }
                break;
            case R.id.toolbar_right_iv:
                // The menu dialog is created and its three buttons are wired on first use.
                // onClick() below handles them.
                if (closeDialog == null) {
                    closeDialog = new CloseScanPayDialog(this, R.layout.dialog_cannel_scan_pay);
                    closeDialog.getView(R.id.tv_use_instruction).setOnClickListener(this);
                    closeDialog.getView(R.id.tv_cannel_scan_pay).setOnClickListener(this);
                    closeDialog.getView(R.id.tv_cannel).setOnClickListener(this);
                    closeDialog.show();
                } else {
                    // Avoids calling show() again on a dialog that is already showing.
                    if (!closeDialog.isShowing()) {
                        closeDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_use_instruction:
                BadgeUtils.startUseInstruction(this, AppContext.userInfo.getBusinessId());
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                break;
            case R.id.tv_cannel_scan_pay:
                // Cancelling needs a second confirmation. Only the right button calls the
                // presenter, whose success lands in cannelScanPaySuccess().
                final ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.getTitleView().setText("\u662f\u5426\u6682\u505c\u4f7f\u7528\u4ed8\u6b3e\u7801");
                confirmDialog.setLeftButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setRightButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().cancelScanPay();
                        confirmDialog.dismiss();
                    }
                });
                // The menu is dismissed before the confirmation opens, so only one dialog is on
                // screen.
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                confirmDialog.show();
                break;
            case R.id.tv_cannel:
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                break;
        }
    }

    @OnClick({R.id.iv_qr_code, R.id.iv_bar_code})
    public void showCode(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                Intent intent = new Intent(this, QrCodeActivity.class);
                intent.putExtra("url", qrCodeUrl);
                startActivity(intent);
                break;
            case R.id.iv_bar_code:
                Intent barIntent = new Intent(this, BarCodeActivity.class);
                // Both code and url are passed. BarCodeActivity shows the image when the url is
                // non-empty and otherwise encodes the code itself.
                barIntent.putExtra("code", paymentCode);
                barIntent.putExtra("url", barCodeUrl);
                startActivity(barIntent, false);
                break;
        }
    }
}
