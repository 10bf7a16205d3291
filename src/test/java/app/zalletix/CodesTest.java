/*
 * Drives the scan-pay code screen, the bar code screen and two dialogs under Robolectric, with
 * StubShop answering each named call with canned JSON. Every test starts from a reset, logged-in
 * StubShop with ButterKnife's click guard re-armed. It then builds a screen or dialog and clicks
 * its views. Where work is asynchronous, it waits with StubShop.await for a view to show, an
 * activity to start or a request to arrive. The scan-pay tests choose the screen's panel through
 * the scanPayState in the STATE template, and advance the main looper's clock so the screen's
 * repeated getScanPayResult requests run. MemberCodeDialog is reached through its shared
 * getInstance.
 */
package app.zalletix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import app.zalletix.model.javabean.customer.CustomerCodeBean;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.view.MemberCodeDialog;
import app.zalletix.view.liveShow.KickOutDialog;
import app.zalletix.view.pay.scanPay.BarCodeActivity;
import app.zalletix.view.pay.scanPay.CodeForScanPayActivity;
import app.zalletix.view.pay.scanPay.OpenScanPayActivity;
import app.zalletix.view.pay.scanPay.ScanPayFinishEvent;
import app.zalletix.view.pay.scanPay.ScanPaySuccessActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan-pay code screen, the bar code screen, the member code dialog and the kick-out dialog. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest {
    /**
     * getScanPayState answer with the "000" code that the successful answers here use. %d takes a
     * ScanPayCodeBean state constant, and that constant decides which panel becomes visible.
     */
    private static final String STATE = "{\"code\":\"000\",\"message\":\"\",\"result\":{\"scanPayState\":%d}}";

    @Before
    public void setUp() throws Exception {
        StubShop.start();
        StubShop.reset();
        StubShop.login();
        // ButterKnife's static click guard is let go on the main looper, which each test starts anew
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        // The field is static, so the target is null; true lets the first performClick of this
        // test through, whatever an earlier test left behind.
        guard.setBoolean(null, true);
    }

    /**
     * The answer is set before the activity is built so that the state request the new screen
     * sends already gets it.
     */
    private CodeForScanPayActivity scanPay(int state) {
        StubShop.answer("getScanPayState", String.format(STATE, state));
        return Robolectric.buildActivity(CodeForScanPayActivity.class).setup().get();
    }

    /**
     * Await condition that turns true once the view is VISIBLE; the id must exist in the
     * activity's layout, or findViewById returns null and the call throws.
     */
    private static Callable<Boolean> visible(final Activity activity, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

    @Test
    public void openScanPayShowsCodeAndBalanceThenPaymentOpensSuccess() {
        // No state answer is set here, so the default after reset applies, and it must lead to the
        // scan code panel.
        CodeForScanPayActivity activity = Robolectric.buildActivity(CodeForScanPayActivity.class).setup().get();
        StubShop.await(visible(activity, R.id.llyt_scan_code));
        assertEquals("128.50)", ((TextView) activity.findViewById(R.id.tv_account_amount)).getText().toString());
        // request returns the parameters of the latest getScanPayResult, so this checks the code
        // the screen is polling with.
        assertEquals("286512345678901234", StubShop.request("getScanPayResult").get("paymentCode"));

        // A new paymentCode with payState 0 must become the code the screen polls with; the loop
        // below moves the clock 1 s per check until a request carries it.
        StubShop.answer("getScanPayResult", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"payState\":0,\"paymentCode\":\"2865000001\","
                + "\"qrCodeUrl\":\"http://localhost:8090/files/qr.png\"}}");
        StubShop.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // polls come every 2 s of the looper's clock
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return "2865000001".equals(StubShop.request("getScanPayResult").get("paymentCode"));
            }
        });
        // The bar code click must hand on the newest code, not the first one, as the "code" extra.
        activity.findViewById(R.id.iv_bar_code).performClick();
        assertEquals("2865000001", shadowOf(activity).getNextStartedActivity().getStringExtra("code"));

        // payState 1 must start ScanPaySuccessActivity. peekNextStartedActivity leaves the intent
        // queued, so getNextStartedActivity below can still read its "payment" extra.
        StubShop.answer("getScanPayResult", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"payState\":1,\"payAmount\":\"9.90\"}}");
        StubShop.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Intent next = shadowOf(activity).peekNextStartedActivity();
                return next != null && ScanPaySuccessActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("payment").contains("9.90"));

        // The QR click hands on the qrCodeUrl from the payState 0 answer, which is still the
        // latest URL the screen holds.
        activity.findViewById(R.id.iv_qr_code).performClick();
        assertEquals("http://localhost:8090/files/qr.png", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void customerOpensThenPausesScanPay() {
        CodeForScanPayActivity activity = scanPay(ScanPayCodeBean.STATE_CUSTOMER_NOT_OPEN);
        StubShop.await(visible(activity, R.id.llyt_customer_no_open));
        activity.findViewById(R.id.tv_open_scan_pay).performClick();
        // The intent the screen started for a result builds OpenScanPayActivity here, and later
        // carries that activity's RESULT_OK back to the screen.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        final OpenScanPayActivity opening = Robolectric.buildActivity(OpenScanPayActivity.class, open).setup().get();
        opening.findViewById(R.string.scan_pay_open).performClick();
        StubShop.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return opening.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(opening).getResultCode());

        // The state answer is switched before the result is delivered, so the request the screen
        // sends after RESULT_OK sees the open state.
        StubShop.answer("getScanPayState", String.format(STATE, ScanPayCodeBean.STATE_OPEN));
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        StubShop.await(visible(activity, R.id.llyt_scan_code));

        // paused, the screen asks for the state again; waiting for that answer keeps it out of the next test
        StubShop.answer("getScanPayState", String.format(STATE, ScanPayCodeBean.STATE_CUSTOMER_NOT_OPEN));
        // Toolbar icon, then the tv_cannel_scan_pay entry in the dialog it shows, then btn_cancel
        // in the next dialog; the last click leads to the cancelScanPay request checked below.
        activity.findViewById(R.id.toolbar_right_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cannel_scan_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        StubShop.await(visible(activity, R.id.llyt_customer_no_open));
        assertNotNull(StubShop.request("cancelScanPay"));
    }

    @Test
    public void sellerNotOpenShowsItsPanel() {
        StubShop.await(visible(scanPay(ScanPayCodeBean.STATE_SELLER_NOT_OPEN), R.id.llyt_seller_no_open));
    }

    @Test
    public void unboundDeviceBindsOnlyWithSixDigitCode() {
        CodeForScanPayActivity activity = scanPay(ScanPayCodeBean.STATE_DEVICE_NOT_BOUND);
        // An unbound device makes the screen show a MaterialDialog, whose positive button asks the
        // server for a check code.
        StubShop.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof MaterialDialog;
            }
        });
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        StubShop.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StubShop.request("sendScanPayCheckCode") != null;
            }
        });
        // The bind dialog is the shown dialog that holds the code field; the loop keeps the last
        // such match.
        Dialog bind = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            bind = d.findViewById(R.id.et_verification_code) != null ? d : bind;
        }
        EditText code = (EditText) bind.findViewById(R.id.et_verification_code);
        // With five digits, the submit must send no bindScanPayDevice. Idling the looper first
        // lets any posted work run, so the null is not just a request still under way.
        code.setText("12345");
        bind.findViewById(R.id.tv_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(StubShop.request("bindScanPayDevice"));

        // Open state is set before the six-digit submit, because the screen is expected to reach
        // the scan code panel after a successful bind.
        StubShop.answer("getScanPayState", String.format(STATE, ScanPayCodeBean.STATE_OPEN));
        code.setText("123456");
        bind.findViewById(R.id.tv_positive).performClick();
        StubShop.await(visible(activity, R.id.llyt_scan_code));
        assertEquals("123456", StubShop.request("bindScanPayDevice").get("checkCode"));
    }

    @Test
    public void barCodeScreenGroupsCodeAndFollowsEvents() {
        Intent intent = new Intent().putExtra("code", "123456789012");
        BarCodeActivity activity = Robolectric.buildActivity(BarCodeActivity.class, intent).setup().get();
        TextView codeTv = (TextView) activity.findViewById(R.id.tv_code);
        // The code is split into groups of four joined by two spaces, so 123456789012 becomes
        // "1234  5678  9012". The 11 digits 99998888777 give a short last group, "9999  8888
        // 777".
        assertEquals("1234  5678  9012", codeTv.getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_barcode)).getDrawable());

        // Both events go through the default EventBus: a ScanPayCodeBean replaces the shown code,
        // and ScanPayFinishEvent finishes the screen.
        EventBus.getDefault().post(new Gson().fromJson("{\"paymentCode\":\"99998888777\"}", ScanPayCodeBean.class));
        assertEquals("9999  8888  777", codeTv.getText().toString());
        EventBus.getDefault().post(new ScanPayFinishEvent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberCodeDialogShowsMobileAndPays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] paid = {false};
        // Both text arguments are empty, so the "会员码：13800138000" text cannot come from them. true
        // is the call that shows tv_pay, and a click on tv_pay runs the listener.
        MemberCodeDialog.getInstance().showCodeDialog(activity, "", "", true, new MemberCodeDialog.OnPayListener() {
            @Override
            public void onPayListener() {
                paid[0] = true;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("会员码：13800138000", ((TextView) dialog.findViewById(R.id.tv_dialog_exchange_code)).getText().toString());
        dialog.findViewById(R.id.tv_pay).performClick();
        assertTrue(paid[0]);
        MemberCodeDialog.getInstance().dismissDialog(true);
        assertTrue(!dialog.isShowing());

        // With false and no listener, the dialog has no tv_pay view at all.
        MemberCodeDialog.getInstance().showCodeDialog(activity, "", "", false, null);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(dialog.findViewById(R.id.tv_pay));
    }

    @Test
    public void memberCodeDialogIsBuiltAnewAfterBackKeyOrForAnotherScreen() {
        // The shared instance may still hold a dialog from an earlier test, so it is dismissed and
        // the looper idled before this test starts.
        MemberCodeDialog.getInstance().dismissDialog(true);
        ShadowLooper.idleMainLooper();
        MemberCodeDialog.getInstance().showCodeDialog(Robolectric.buildActivity(Activity.class).setup().get(), "", "", false, null);
        Dialog first = ShadowDialog.getLatestDialog();
        // Back closes the first dialog without dismissDialog; the next show, for another activity,
        // must build a new dialog rather than reuse it.
        first.onBackPressed();
        ShadowLooper.idleMainLooper();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        MemberCodeDialog.getInstance().showCodeDialog(second, "", "", false, null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotSame(first, shown);
        // After its host is finishing, a show for a third activity must again build a fresh
        // dialog, and that dialog must be showing.
        second.finish();
        MemberCodeDialog.getInstance().showCodeDialog(Robolectric.buildActivity(Activity.class).setup().get(), "", "", false, null);
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        MemberCodeDialog.getInstance().dismissDialog(true);
    }

    @Test
    public void barCodeFromUrlTurnsToTheCustomerCodesBarCode() {
        // The "zalletix.api" property holds the server's API base; replacing "/api" with
        // "/files/none.png" points the url at a file path on the same server.
        String url = System.getProperty("zalletix.api").replace("/api", "/files/none.png");
        BarCodeActivity activity = Robolectric.buildActivity(BarCodeActivity.class, new Intent().putExtra("code", "1234").putExtra("url", url)).setup().get();
        // A CustomerCodeBean event must still leave a bar code drawable in place.
        EventBus.getDefault().post(new Gson().fromJson("{\"customerCode\":\"556677\"}", CustomerCodeBean.class));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_barcode)).getDrawable());
    }

    @Test
    public void kickOutDialogButtonFinishesHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KickOutDialog dialog = new KickOutDialog(activity);
        dialog.show();
        // The kick-out dialog hides its second button, and btn_cancel, the one left, finishes the
        // host activity.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_confirm_cancel_tv).getVisibility());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
