/*
 * Shows one payment or customer code full-screen: a barcode image plus the code text split into
 * groups of four characters. The code and an optional barcode image URL come from the launching
 * intent, and EventBus events later replace them, each time followed by refresh(). refresh() loads
 * the image from the URL when there is one and otherwise draws the barcode locally with ZXing.
 * Screen brightness is saved and raised while the screen is open, then restored in onDestroy. A
 * ScanPayFinishEvent closes the screen.
 */
package app.zalletix.view.pay.scanPay;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.CustomerCodeBean;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.Component.ZXingScanner.ZXingEncoder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.androidframe.common.system.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BarCodeActivity extends BaseActivity {

    @Bind(R.id.iv_barcode)
    ImageView barCodeIv;
    @Bind(R.id.tv_code)
    TextView codeTv;
    @Bind(R.id.tv_tips)
    TextView tipsTv;
    /**
     * Text that refresh() shows in codeTv, split into blocks of four characters.
     */
    private String code;
    /**
     * When non-empty, the barcode is loaded from this URL instead of being encoded locally.
     */
    private String url;
    /**
     * Brightness read before raising it, so onDestroy can put it back.
     */
    private int brightness;

    private boolean isNewPosMember;
    private boolean isOnceCard;
    private String paymentCodeTips;


    /**
     * Value given to the ZXing encoder when url is empty.
     */
    private String paymentCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full-screen is set before the base onCreate inflates the layout, so the window opens
        // full-screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        onCreate(savedInstanceState, R.layout.activity_bar_code, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so the onEvent handlers only run while
        // this screen exists.
        EventBus.getDefault().register(this);
        brightness = ScreenUtils.getBrightness(this);
        ScreenUtils.setBrightness(this, 200);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
        url = getIntent().getStringExtra("url");
        isOnceCard = getIntent().getBooleanExtra("isOnceCard", false);
        paymentCodeTips = getIntent().getStringExtra("paymentCodeTips");
        isNewPosMember = getIntent().getBooleanExtra("isNewPosMember", false);
        // paymentCode is only filled when there is no URL, because refresh() encodes it only in
        // that case.
        if (StringUtils.isEmpty(url)) {
            paymentCode = getIntent().getStringExtra("code");
        }
        refresh();
        // The tip text replaces the layout default only for the two intent flags, and only when a
        // tip was passed.
        if (isOnceCard && StringUtils.isNotEmpty(paymentCodeTips)) {
            tipsTv.setText(paymentCodeTips);
        }
        if (isNewPosMember && StringUtils.isNotEmpty(paymentCodeTips)) {
            tipsTv.setText(paymentCodeTips);
        }
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean codeBean) {
        code = codeBean.getPaymentCode();
        url = codeBean.getBarCodeUrl();
        paymentCode = codeBean.getPaymentCode();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerCodeBean codeBean) {
        code = codeBean.getCustomerCode();
        // Clearing url makes refresh() encode the customer code locally instead of showing an
        // older image.
        url = null;
        paymentCode = codeBean.getCustomerCode();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        ScreenUtils.setBrightness(this, brightness);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayFinishEvent event) {
        finish();
    }

    private void refresh() {
        if (StringUtils.isNotEmpty(code)) {

            StringBuffer bfr = new StringBuffer(code);

            // For example, a 10-character code gives 10 / 4 = 2 separators, producing "abcd  efgh
            // ij". An 8-character code gives 8 / 4 = 2, reduced to 1 by the check below, so no
            // separator trails the last block.
            int groupCount = code.length() / 4;
            //如果是4的整数倍，就减一
            if (code.length() % 4 == 0) {
                groupCount = groupCount - 1;
            }

            // Inserting from the highest position down keeps the lower offsets valid, because each
            // insert only shifts the characters after it.
            for (int i = groupCount; i > 0; i--) {
                bfr.insert(i * 4, "  ");
            }
            codeTv.setText(bfr.toString());
        }
        if (StringUtils.isNotEmpty(url)) {
            ImageLoader.getInstance().display(url, barCodeIv);
        } else {
            ZXingEncoder zXingEncoder = new ZXingEncoder();
            // The size is converted from dp, so the bitmap has the same physical size on any
            // screen density.
            zXingEncoder.setSize(DisplayUtils.dpToPx(this, 525), DisplayUtils.dpToPx(this, 127));
            zXingEncoder.encode(paymentCode, barCodeIv);
        }
    }

    @OnClick(R.id.back_ll)
    public void back() {
        finish();
    }
}
