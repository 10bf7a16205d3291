/*
 * Exercises the member screens: delivery address with ID photo upload, city choice, wallet, online
 * and card recharge, and phone area codes. Each test builds an activity with Robolectric and
 * drives its views. It then waits with StubShop.await until a status text, toast, dialog or
 * finishing state shows the outcome. After that it checks the parameters StubShop recorded for the
 * named call. Texts are read through PointsTest.text. PaidPayStub replaces PayStub.pay only in the
 * test configured with it.
 */
package app.zalletix;

import static app.zalletix.PointsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.zalletix.presenter.customer.AddressDetailModel;
import app.zalletix.presenter.customer.AddressDetailPresenter;
import app.zalletix.view.customer.AddressDetailActivity;
import app.zalletix.view.customer.ChooseCityActivity;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.customer.OnlineRechargeActivity;
import app.zalletix.view.customer.RechargeCardActivity;
import app.zalletix.view.phoneArea.PhoneAreaActivity;
import app.zalletix.view.phoneArea.PhoneAreaCodeTypeActivity;
import paystub.PayStub;

/** The member screens over the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    @Before
    public void setUp() {
        StubShop.start();
        StubShop.reset();
        StubShop.login();
    }

    /**
     * The area spinner gets its adapter once the area answer has arrived, so tests that use the
     * form wait for it before clicking.
     */
    private static AddressDetailActivity addressForm() {
        AddressDetailActivity a = Robolectric.setupActivity(AddressDetailActivity.class);
        Spinner area = (Spinner) a.findViewById(R.id.address_area);
        StubShop.await(() -> area.getAdapter() != null);
        return a;
    }

    /**
     * Small 8x8 bitmap given as the photo result; the upload tests check only the file name and
     * outcome, not the pixels.
     */
    private static Bitmap photo() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void addressFormListsShippedAreasAndSubmits() {
        AddressDetailActivity a = addressForm();
        Spinner area = (Spinner) a.findViewById(R.id.address_area);
        // The default area answer gives four entries, and index 1 must be sent as districtCode
        // 110105.
        assertEquals(4, area.getAdapter().getCount());
        area.setSelection(1);
        ((EditText) a.findViewById(R.id.address_name)).setText("Li Lei");
        ((EditText) a.findViewById(R.id.address_mobile)).setText("13800138000");
        ((EditText) a.findViewById(R.id.address_detail)).setText("1 Long Street");
        a.findViewById(R.id.address_save).performClick();
        StubShop.await(a::isFinishing);
        Map<String, String> sent = StubShop.request("submitDeliveryDetail");
        // The customer id goes out under the key "custmomerId", spelled as the request builds it.
        assertEquals("1024", sent.get("custmomerId"));
        assertEquals("Li Lei", sent.get("customerName"));
        assertEquals("110105", sent.get("districtCode"));
        assertEquals("1 Long Street", sent.get("address"));
    }

    @Test
    public void addressSubmitFailureShowsServerMessage() {
        // A fail answer's message must appear in address_status unchanged.
        StubShop.answer("submitDeliveryDetail", StubShop.fail("超出配送范围"));
        AddressDetailActivity a = addressForm();
        a.findViewById(R.id.address_save).performClick();
        StubShop.await(() -> text(a, R.id.address_status).equals("超出配送范围"));
    }

    @Test
    public void idPhotoUploadPostsImageUnderFrontName() {
        AddressDetailActivity a = addressForm();
        // The front-photo button starts an activity for a result. Returning RESULT_OK with a
        // "data" bitmap starts the upload, and a status starting with "http" marks it done.
        a.findViewById(R.id.address_front).performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        StubShop.await(() -> text(a, R.id.address_status).startsWith("http"));
        // Name pattern: mobile, an underscore, digits, then the side suffix, for example
        // 13800138000_1234_idCard_positivephoto.jpg.
        assertTrue(StubShop.request("uploadImage").get("fileName").matches("13800138000_\\d+_idCard_positivephoto\\.jpg"));
    }

    @Test
    public void idPhotoNameRuleRefusalAndUploadFailure() {
        AddressDetailActivity a = addressForm();
        // A second presenter over the same activity lets postImage be called with a side number
        // directly: 0 gives negativephoto, 1 positivephoto and 5 the bare _idCard_photo.
        AddressDetailPresenter p = new AddressDetailPresenter(a, new AddressDetailModel());
        p.postImage(photo(), 0);
        StubShop.await(() -> text(a, R.id.address_status).startsWith("http"));
        assertTrue(StubShop.request("uploadImage").get("fileName").endsWith("_idCard_negativephoto.jpg"));
        // A "002" envelope and, later, unparsable text both end in customer_upload_fail. The
        // status is cleared in between so the second wait cannot pass on the first text.
        StubShop.answer("uploadImage", StubShop.envelope("002", "图片过大"));
        p.postImage(photo(), 1);
        StubShop.await(() -> text(a, R.id.address_status).equals(a.getString(R.string.customer_upload_fail)));
        assertTrue(StubShop.request("uploadImage").get("fileName").endsWith("_idCard_positivephoto.jpg"));
        ((TextView) a.findViewById(R.id.address_status)).setText("");
        StubShop.answer("uploadImage", "not json");
        p.postImage(photo(), 5);
        StubShop.await(() -> text(a, R.id.address_status).equals(a.getString(R.string.customer_upload_fail)));
        assertTrue(StubShop.request("uploadImage").get("fileName").endsWith("_idCard_photo.jpg"));
    }

    @Test
    public void chooseCityShowsAllAreasThenChildren() {
        ChooseCityActivity a = Robolectric.setupActivity(ChooseCityActivity.class);
        // The top level shows Zhejiang; clicking its button must ask for children with parentId
        // 330000 and list Hangzhou and Ningbo, one per line.
        StubShop.await(() -> text(a, R.id.simple_text).equals("Zhejiang"));
        ((ViewGroup) a.findViewById(R.id.simple_buttons)).getChildAt(0).performClick();
        StubShop.await(() -> text(a, R.id.simple_text).equals("Hangzhou\nNingbo"));
        assertEquals("330000", StubShop.request("getAreaChildren").get("parentId"));
    }

    @Test
    public void walletShowsBalance() {
        MyWalletActivity a = Robolectric.setupActivity(MyWalletActivity.class);
        StubShop.await(() -> text(a, R.id.simple_text).equals("1288.50"));
    }

    /**
     * Waits for the three pay options, then picks the second; the tests below expect that choice
     * to submit a 200.00 recharge.
     */
    private static OnlineRechargeActivity payOption() {
        OnlineRechargeActivity a = Robolectric.setupActivity(OnlineRechargeActivity.class);
        ViewGroup options = (ViewGroup) a.findViewById(R.id.simple_buttons);
        StubShop.await(() -> options.getChildCount() == 3);
        options.getChildAt(1).performClick();
        return a;
    }

    @Test
    public void onlineRechargeUnpaidShowsNoSuccessInfo() {
        OnlineRechargeActivity a = payOption();
        // Without the shadow, payment comes back unpaid, so the screen toasts pay_unpaid and must
        // never ask for getRechargeSuccessInfo.
        StubShop.await(() -> ShadowToast.showedToast(a.getString(R.string.pay_unpaid)));
        assertEquals("200.00", StubShop.request("submitPayOnlineRecharge").get("amount"));
        assertNull(StubShop.request("getRechargeSuccessInfo"));
    }

    @Test
    @Config(shadows = PaidPayStub.class, instrumentedPackages = "paystub")
    public void onlineRechargePaidShowsSuccessInfo() {
        OnlineRechargeActivity a = payOption();
        // The success info shows the paid amount and the new balance, one per line.
        StubShop.await(() -> text(a, R.id.simple_text).equals("200.00\n1488.50"));
    }

    /** The tests' own payment that goes through; the stand-in always answers unpaid. */
    @Implements(PayStub.class)
    public static class PaidPayStub {
        /**
         * Shadow method: every pay call reports paid, whatever the order number.
         */
        @Implementation
        public static boolean pay(String orderNo) {
            return true;
        }
    }

    @Test
    public void rechargeCardConfirmsThenShowsNewBalance() {
        RechargeCardActivity a = Robolectric.setupActivity(RechargeCardActivity.class);
        ((EditText) a.findViewById(R.id.recharge_card_no)).setText("RC66880001");
        a.findViewById(R.id.recharge_submit).performClick();
        // A ProgressDialog also counts as an AlertDialog here, so the wait skips it and stops at
        // the confirm dialog, whose positive button submits the card.
        StubShop.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StubShop.await(() -> text(a, R.id.recharge_balance).equals("1488.50"));
        assertEquals("RC66880001", StubShop.request("submitRechargeableCardToAccountBalance").get("cardId"));
    }

    @Test
    public void failingCardShowsServerMessage() {
        // Only the card-info call fails, and no card number is typed; the server message must come
        // back as the latest toast.
        StubShop.answer("getRechargeableCardInfo", StubShop.fail("卡号无效"));
        RechargeCardActivity a = Robolectric.setupActivity(RechargeCardActivity.class);
        a.findViewById(R.id.recharge_submit).performClick();
        StubShop.await(() -> "卡号无效".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneAreaCodesAndCodeTypeLoad() {
        PhoneAreaActivity a = Robolectric.setupActivity(PhoneAreaActivity.class);
        // The area list starts with "+86 " and the code-type screen shows "86"; after a "not json"
        // answer, a fresh code-type screen shows customer_load_fail.
        StubShop.await(() -> text(a, R.id.simple_text).startsWith("+86 "));
        PhoneAreaCodeTypeActivity t = Robolectric.setupActivity(PhoneAreaCodeTypeActivity.class);
        StubShop.await(() -> text(t, R.id.simple_text).equals("86"));
        StubShop.answer("getPhoneAreaCodeType", "not json");
        PhoneAreaCodeTypeActivity f = Robolectric.setupActivity(PhoneAreaCodeTypeActivity.class);
        StubShop.await(() -> text(f, R.id.simple_text).equals(f.getString(R.string.customer_load_fail)));
    }
}
