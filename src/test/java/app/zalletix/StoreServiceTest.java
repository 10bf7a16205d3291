/*
 * Robolectric tests for the store-service screens, built on PointsTest's static helpers. Each test
 * opens an activity with extras, waits for StubShop's answer to appear in its text, clicks views
 * by id, then checks the sent parameters and any activity started next. Answers are replaced
 * through StubShop.answer, using fail, envelope or BROKEN, before the action that reads them, to
 * reach refusal, result-code and network-error branches. noDialogShowing lets a wait confirm that
 * loading dialogs have closed.
 */
package app.zalletix;

import static app.zalletix.PointsTest.click;
import static app.zalletix.PointsTest.open;
import static app.zalletix.PointsTest.sent;
import static app.zalletix.PointsTest.text;
import static app.zalletix.PointsTest.toasted;
import static app.zalletix.PointsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.view.storeService.MineServiceDetailActivity;
import app.zalletix.view.storeService.ServiceCodeActivity;
import app.zalletix.view.storeService.ServiceDetailActivity;
import app.zalletix.view.storeService.ServiceOrderDetailActivity;
import app.zalletix.view.storeService.ServiceOrderListActivity;
import app.zalletix.view.storeService.ServiceRefundApplyActivity;
import app.zalletix.view.storeService.ServiceSubmitOrderActivity;
import app.zalletix.view.storeService.ServiceSubscribeSuccessActivity;

/** Store services: details, codes, orders and refunds, with the booking, cancel and refund branches. */
@RunWith(RobolectricTestRunner.class)
public class StoreServiceTest {

    @Before
    public void setUp() {
        StubShop.start();
        StubShop.reset();
        StubShop.login();
    }

    @Test
    public void myServiceDetailShows() {
        // The serviceId extra is passed through to getMyServiceDetail.
        waitFor(open(MineServiceDetailActivity.class, "serviceId", "91"), "Riverside Store");
        assertEquals("91", sent("getMyServiceDetail", "serviceId"));
    }

    @Test
    public void returnableCodesShow() {
        // No shop is given in the intent, yet shopId 34 is sent.
        waitFor(open(ServiceCodeActivity.class), "SC7788001");
        assertEquals("34", sent("getEnableReturnServiceCodeList", "shopId"));
    }

    @Test
    public void serviceDetailCollectsAndAsksToSwitchShop() {
        Activity a = open(ServiceDetailActivity.class, "sId", "9");
        waitFor(a, "88.00");
        click(a, R.string.service_collect);
        waitFor(a, a.getString(R.string.service_collected));
        assertEquals("9", sent("submitServiceCollectState", "id"));
        // Result code 002 on a freshly opened detail shows the switch-shop label, a space, then
        // the envelope's message.
        StubShop.answer("getServiceDetailInfo", StubShop.envelope("002", "other shop"));
        waitFor(open(ServiceDetailActivity.class, "sId", "9"), a.getString(R.string.service_switch_shop) + " other shop");
    }

    @Test
    public void cancelSendsCancelThenReloads() {
        Activity a = open(ServiceOrderDetailActivity.class, "orderId", "4001");
        waitFor(a, "Tea tasting");
        // The started activity gets sId 301, which comes from the loaded order rather than from
        // the orderId extra.
        click(a, R.string.service_detail);
        assertEquals("301", shadowOf(a).getNextStartedActivity().getStringExtra("sId"));
        // Set before cancel, so the reload after cancelling returns this state; the screen shows
        // the raw result JSON.
        StubShop.answer("getServiceOrderDetail", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"orderState\":4}}");
        click(a, R.string.service_cancel);
        waitFor(a, "\"orderState\":4");
        assertEquals("4001", sent("cancelServiceOrder", "orderId"));
    }

    @Test
    public void ordersAndRefundsPageWithRefreshAndRowsOpenWhatTheyAre() {
        Activity a = open(ServiceOrderListActivity.class);
        waitFor(a, "4001");
        LinearLayout buttons = a.findViewById(R.id.simple_buttons);
        click(a, R.string.points_more);
        // More adds the second page, leaving five children in the button container.
        StubShop.await(() -> buttons.getChildCount() == 5);
        assertEquals("2", sent("getCustomerServiceOrderList", "pageIndex"));
        click(a, R.string.service_refunds);
        waitFor(a, "7002");
        // The refund list is sent with the key PageIndex, capital P, unlike the order list's
        // pageIndex.
        assertEquals("1", sent("getCustomerServiceRefundList", "PageIndex"));
        assertEquals(4, buttons.getChildCount());
        // The failed order reload leaves the refund rows in place, so child 3 still opens the
        // refund apply screen with moneyId 7002.
        StubShop.answer("getCustomerServiceOrderList", StubShop.fail("orders busy"));
        click(a, R.string.service_orders);
        waitFor(a, "orders busy");
        buttons.getChildAt(3).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceRefundApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7002", next.getStringExtra("moneyId"));
    }

    @Test
    public void refundApplyByOrderAndByMoneyId() {
        // With orderId, the refund info is looked up by order and submit goes to
        // submitApplyServiceRefund; with moneyId, submit goes to submitModifyServiceRefund.
        Activity a = open(ServiceRefundApplyActivity.class, "orderId", "4001");
        waitFor(a, "88.00");
        assertEquals("4001", sent("getServiceRefundInfoByOrderId", "orderId"));
        ((EditText) ((LinearLayout) a.findViewById(R.id.simple_buttons)).getChildAt(0)).setText("late");
        click(a, R.string.service_submit);
        waitFor(a, a.getString(R.string.service_refund_done));
        assertEquals("late", sent("submitApplyServiceRefund", "reason"));
        Activity b = open(ServiceRefundApplyActivity.class, "moneyId", "7002");
        waitFor(b, "80.00");
        click(b, R.string.service_submit);
        waitFor(b, b.getString(R.string.service_refund_done));
        assertEquals("7002", sent("submitModifyServiceRefund", "moneyId"));
    }

    @Test
    public void bookingChecksListsAndSubmits() {
        Activity a = open(ServiceSubmitOrderActivity.class, "sId", "9", "shopId", "34");
        click(a, R.string.service_check);
        waitFor(a, "isEnable");
        click(a, R.string.service_people);
        waitFor(a, "Han Mei");
        LinearLayout inputs = a.findViewById(R.id.simple_buttons);
        // Inputs start at child index 3; these four values fill children 3 to 6 and must arrive
        // under the matching keys.
        String[] typed = {"2", "71", "window seat", "Li Lei"};
        for (int i = 0; i < typed.length; i++) {
            ((EditText) inputs.getChildAt(3 + i)).setText(typed[i]);
        }
        click(a, R.string.service_submit);
        waitFor(a, "5003");
        // The booking result 5003 is passed on to the next activity as manageAssignedId.
        assertEquals("5003", shadowOf(a).getNextStartedActivity().getStringExtra("manageAssignedId"));
        String[] keys = {"number", "peopleId", "remark", "contact"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(typed[i], sent("submitServiceOrder", keys[i]));
        }
    }

    @Test
    public void bookingAnswersReachTheirOwnView() {
        Activity a = open(ServiceSubmitOrderActivity.class, "sId", "9");
        // Each result code maps to a string resource by name. The view shows that label, a space
        // and the message, so 002 gives service_already_booked followed by " m002".
        String[][] cases = {{"001", "service_switch_shop"}, {"002", "service_already_booked"}, {"003", "service_slot_full"},
                {"005", "service_wait_pay"}};
        for (String[] c : cases) {
            StubShop.answer("submitServiceOrder", StubShop.envelope(c[0], "m" + c[0]));
            click(a, R.string.service_submit);
            // getIdentifier resolves the resource name to its id at run time.
            int label = a.getResources().getIdentifier(c[1], "string", a.getPackageName());
            waitFor(a, a.getString(label) + " m" + c[0]);
        }
        // An unparsable answer shows service_order_fail. After it the switch-shop label occurs
        // exactly once, since two split parts mean one occurrence.
        StubShop.answer("submitServiceOrder", "not json");
        click(a, R.string.service_submit);
        waitFor(a, a.getString(R.string.service_order_fail));
        assertEquals(1, text(a).split(a.getString(R.string.service_switch_shop), -1).length - 1);
    }

    @Test
    public void refusedPersonListStopsLoading() {
        StubShop.answer("getServicePersonList", StubShop.fail("no staff"));
        click(open(ServiceSubmitOrderActivity.class, "sId", "9"), R.string.service_people);
        // Passes only once the refusal is toasted and every dialog opened so far is closed.
        StubShop.await(() -> "no staff".equals(ShadowToast.getTextOfLatestToast()) && noDialogShowing());
    }

    @Test
    public void networkErrorsEndLoadingOrShowTheirCode() {
        for (String method : new String[]{"getMyServiceDetail", "getServiceOrderDetail", "cancelServiceOrder",
                "getEnableReturnServiceCodeList", "getCustomerServiceOrderList", "getCustomerServiceRefundList"}) {
            StubShop.answer(method, StubShop.BROKEN);
        }
        open(MineServiceDetailActivity.class, "serviceId", "91");
        // Waiting for the request first keeps the dialog check from passing before loading has
        // even begun.
        StubShop.await(() -> StubShop.request("getMyServiceDetail") != null && noDialogShowing());
        Activity order = open(ServiceOrderDetailActivity.class, "orderId", "4001");
        StubShop.await(() -> StubShop.request("getServiceOrderDetail") != null && noDialogShowing());
        click(order, R.string.service_cancel);
        StubShop.await(() -> StubShop.request("cancelServiceOrder") != null && noDialogShowing());
        // List screens toast the code 0 instead.
        toasted(open(ServiceCodeActivity.class), "0");
        Activity list = open(ServiceOrderListActivity.class);
        toasted(list, "0");
        click(list, R.string.service_refunds);
        toasted(list, "0");
    }

    private static boolean noDialogShowing() {
        // Also true when no dialog was ever shown, since noneMatch on an empty stream is true.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    @Test
    public void successShowsPaidService() {
        // The manageAssignedId extra is sent to getPayServiceSuccessInfo.
        waitFor(open(ServiceSubscribeSuccessActivity.class, "manageAssignedId", "5003"), "Riverside Store");
        assertEquals("5003", sent("getPayServiceSuccessInfo", "manageAssignedId"));
    }
}
