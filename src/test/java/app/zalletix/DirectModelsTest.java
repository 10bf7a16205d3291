/*
 * Calls models and work classes directly, without screens, and checks how they parse StubShop's
 * answers and which error text they report. Rx observables go through run, which subscribes a
 * TestSubscriber and waits until it completes or errors; error then takes the first error's
 * message. StoreWork's callback calls are checked with ResponseCallback subclasses that fill
 * one-element arrays. After a fail, BROKEN or error answer, the message is either text from the
 * server or a short code such as "0" or "1", depending on the call.
 */
package app.zalletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.u1city.module.common.ResponseCallback;
import com.u1city.module.common.ResponseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalletix.model.javabean.coupon.NewCouponBean;
import app.zalletix.model.javabean.customer.AccountDetailBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.modelWork.order.OrderWork;
import app.zalletix.model.modelWork.productList.ProductListModelWork;
import app.zalletix.model.modelWork.store.StoreWork;
import app.zalletix.presenter.coupon.CouponModel;
import app.zalletix.presenter.customer.AccountDetailModel;
import rx.Observable;
import rx.observers.TestSubscriber;

/** Account details, coupons, orders, stores and the product list: models called directly, over the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class DirectModelsTest {
    /**
     * Robolectric's application, passed to the work classes that take a Context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubShop.start();
        StubShop.reset();
        StubShop.login();
    }

    private static <T> TestSubscriber<T> run(Observable<T> o) {
        TestSubscriber<T> ts = new TestSubscriber<>();
        o.subscribe(ts);
        // Either terminal event ends the wait, since the failure cases end in onError and never
        // complete.
        StubShop.await(() -> !ts.getOnCompletedEvents().isEmpty() || !ts.getOnErrorEvents().isEmpty());
        return ts;
    }

    private static String error(Observable<?> o) {
        // Needs at least one error event; for an observable that completed normally, get(0) on the
        // empty list throws IndexOutOfBoundsException.
        return run(o).getOnErrorEvents().get(0).getMessage();
    }

    @Test
    public void accountDetailListsParseAndFailWithServerMessage() {
        AccountDetailModel m = new AccountDetailModel();
        AccountDetailBean b = run(m.getAccountConsumptionList(null, "1024", 1, 20)).getOnNextEvents().get(0);
        assertEquals("-39.00", b.getList().get(0).getAmount());
        assertEquals("1024", StubShop.request("getConsumptionList").get("customerId"));
        assertEquals("500.00", run(m.getRechargeAccountList(null, "1024", 1, 20)).getOnNextEvents().get(0).getList().get(0).getAmount());
        StubShop.answer("getRechargeList", StubShop.fail("请重新登录"));
        assertEquals("请重新登录", error(m.getRechargeAccountList(null, "1024", 1, 20)));
        StubShop.answer("getConsumptionList", StubShop.BROKEN);
        StubShop.answer("getRechargeList", StubShop.BROKEN);
        // A failure envelope passes its message through, but a BROKEN body makes both list calls
        // fail with "0".
        assertEquals("0", error(m.getAccountConsumptionList(null, "1024", 1, 20)));
        assertEquals("0", error(m.getRechargeAccountList(null, "1024", 1, 20)));
    }

    @Test
    public void couponListParsesForTheStoredUser() {
        // None of the arguments is 1024, yet customerId 1024 is sent, so the id comes from the
        // stored login.
        NewCouponBean b = run(new CouponModel().getCouponList(null, "1", "1", "34", "", "")).getOnNextEvents().get(0);
        assertEquals("802", b.getCouponList().get(1).getCouponId());
        assertEquals("1024", StubShop.request("getCouponList").get("customerId"));
        assertEquals("1", StubShop.request("getCouponList").get("status"));
        StubShop.answer("getCouponList", StubShop.fail("暂无优惠券"));
        assertEquals("暂无优惠券", error(new CouponModel().getCouponList(null, "1", "1", "34", "", "")));
        StubShop.answer("getCouponList", StubShop.BROKEN);
        assertEquals("0", error(new CouponModel().getCouponList(null, "1", "1", "34", "", "")));
    }

    @Test
    public void productListAnswersForEitherTypeAndEndsOnFailure() {
        ProductListModelWork w = ProductListModelWork.create(context);
        StubShop.answer("getProductList", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"itemList\":[{\"title\":\"Mug\"}]}}");
        // The result is the itemList array as raw JSON text, not parsed beans.
        assertEquals("[{\"title\":\"Mug\"}]", run(w.loadProductList(1, 1, 20, 0, 0, "", "", "", 0)).getOnNextEvents().get(0));
        StubShop.answer("getProductList", StubShop.BROKEN);
        assertEquals("0", error(w.loadProductList(0, 1, 20, 0, 0, "", "", "", 0)));
        StubShop.answer("getBrandList", StubShop.fail("busy"));
        // Brand calls report "1" on a failure envelope, unlike the product list's "0" for a broken
        // body.
        assertEquals("1", error(w.loadBrandList()));
        StubShop.answer("searchBrandList", StubShop.fail("busy"));
        assertEquals("1", error(w.loadBrands("0", "tea")));
    }

    @Test
    public void orderDetailEmitsFirstOrderOrNone() {
        OrderWork w = new OrderWork();
        // Two orders are answered but only the first is emitted; an empty list emits nothing and
        // still completes.
        StubShop.answer("getOrderDetail", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"orderList\":[{\"orderId\":\"7\"},{\"orderId\":\"8\"}]}}");
        TestSubscriber<OrderBean> ts = run(w.getOrderDetailByOrderId(context, "7", "12"));
        assertEquals(1, ts.getOnNextEvents().size());
        assertEquals("7", ts.getOnNextEvents().get(0).getOrderId());
        StubShop.answer("getOrderDetail", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"orderList\":[]}}");
        ts = run(w.getOrderDetailByOrderId(context, "7", "12"));
        assertTrue(ts.getOnNextEvents().isEmpty());
        assertEquals(1, ts.getOnCompletedEvents().size());
    }

    @Test
    public void orderCallsParseAndReportTheirErrorTexts() {
        OrderWork w = new OrderWork();
        assertEquals("7301 2288 1045", run(w.getScanPurchaseCodeByOrderId(context, "2001")).getOnNextEvents().get(0).getStringValue("scanPurchaseCode"));
        assertEquals("Wang Fang", run(w.getGuiderInfoByGuiderId(context, "56", "1024", "12", "34")).getOnNextEvents().get(0).getGuiderName());
        assertEquals("Li Lei", run(w.getNewCustomerRefundAccount(context, "1024", 1, "a@b.c", "Li")).getOnNextEvents().get(0).getAlipayUserName());
        assertEquals("2001", run(w.submitOrderConfirmReceipt(context, "2001", "34")).getOnNextEvents().get(0).getStringValue("orderId"));
        StubShop.answer("submitCancelOrder", "{\"code\":\"001\",\"message\":\"m\",\"result\":{\"reason\":\"已发货\"}}");
        // A "001" answer fails with the result object's JSON as the message, not the envelope's
        // "m"; reason id 3 is sent as text.
        assertEquals("{\"reason\":\"已发货\"}", error(w.submitCancleOrder(context, 3, "不想要了")));
        assertEquals("3", StubShop.request("submitCancelOrder").get("cancelOrderReasonId"));
        StubShop.answer("submitConfirmReceipt", StubShop.fail("订单未发货"));
        assertEquals("订单未发货", error(w.submitOrderConfirmReceipt(context, "2001", "34")));
    }

    @Test
    public void storeCallsSendTheStoredUserAndHandOnTheAnswer() {
        final ResponseData[] got = new ResponseData[1];
        new StoreWork().fetchCustomerStores("77", new ResponseCallback(context, false) {
            @Override
            public void onResult(ResponseData response) {
                got[0] = response;
            }
        });
        StubShop.await(() -> got[0] != null);
        assertTrue(got[0].getStringValue("storeList").contains("Riverside Store"));
        // Besides the given customerId, the call sends the logged-in customer 1024 as
        // loginCustomerId and business id 12.
        assertEquals("1024", StubShop.request("getCustomerStores").get("loginCustomerId"));
        assertEquals("12", StubShop.request("getCustomerStores").get("businessId"));
        assertEquals("77", StubShop.request("getCustomerStores").get("customerId"));
        StubShop.answer("changeStore", StubShop.fail("门店已关闭"));
        final String[] message = new String[1];
        new StoreWork().submitStoreSwitch("35", new ResponseCallback(context, false) {
            // Left empty because this call is answered with a failure and only onFailure is
            // expected to run.
            @Override
            public void onResult(ResponseData response) {
            }

            @Override
            public void onFailure(ResponseData response) {
                message[0] = response.getMessage();
            }
        });
        StubShop.await(() -> message[0] != null);
        assertEquals("门店已关闭", message[0]);
        assertEquals("35", StubShop.request("changeStore").get("storeId"));
    }
}
