/*
 * Drives the web page launcher, the web page activity, its JavaScript bridge and the scan-to-buy
 * and points-paradise screens against the stub shop server, as a logged-in user (customer 1024,
 * business 12, store 34). Each launcher call starts an activity through the application. The test
 * takes that intent from the application shadow and builds the activity from it, so page behaviour
 * is checked after a real launch. Server calls are checked through the last recorded request per
 * method, and asynchronous answers are waited for with StubShop.await.
 */
package app.zalletix;

import static app.zalletix.PointsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.center.CartManager;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.presenter.H5.WebPageLauncher;
import app.zalletix.presenter.H5.WebSourceJsHandler;
import app.zalletix.sdk.share.integral.ShareIntegralRecorder;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.customer.scanbuy.ScanEatActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.view.ShareIntegralView;
import paystub.PayStub;

/** Web pages, like, JS bridge, share, pay, scan-to-buy, points paradise. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the application, so the activities it starts are recorded on the application shadow
     * that next() reads.
     */
    private final WebPageLauncher launcher = new WebPageLauncher(app);

    @Before
    public void setUp() {
        // start must come first because reset needs the running server. reset drops answers forced
        // by earlier tests and their recorded requests. login supplies the ids that the URLs and
        // parameters below are checked against.
        StubShop.start();
        StubShop.reset();
        StubShop.login();
    }

    private Intent next() {
        // Each call takes the next recorded intent, and returns null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static WebPageBean bean(Intent i) {
        return (WebPageBean) i.getSerializableExtra("WEB_PAGE_BEAN");
    }

    private U1CityWebViewActivity page(Intent i) {
        // setup() takes the activity through create, start and resume, so the page URL is already
        // loaded into the web view when it returns.
        return Robolectric.buildActivity(U1CityWebViewActivity.class, i).setup().get();
    }

    private static WebView web(Activity a) {
        return (WebView) a.findViewById(R.id.web_view);
    }

    /** Runs a bridge call as the page would and lets its posted work run. */
    private static int bridge(Activity a, int tag, String params) {
        // The return value is what the page's script would get back: 1 for tag 10 and -1 for tag
        // 13 below. Idling afterwards runs the work the handler posted to the main thread, so
        // asserts see its effects.
        int r = new AndroidClickJsHandler((U1CityWebViewActivity) a).clickOnAndroid(tag, params);
        ShadowLooper.idleMainLooper();
        return r;
    }

    @Test
    public void launcherOpensPageOnH5Domain() {
        launcher.openDetailPage("7", "Tea");
        Intent i = next();
        assertEquals(U1CityWebViewActivity.class.getName(), i.getComponent().getClassName());
        // The detail URL is the H5 domain plus itemDetail with the item id as a query parameter.
        String url = AppContext.getH5Domain() + "/itemDetail?itemId=7";
        assertEquals(url, bean(i).getWebPageUrl());
        U1CityWebViewActivity a = page(i);
        assertEquals(url, shadowOf(web(a)).getLastLoadedUrl());
        assertEquals("Tea", text(a, R.id.web_title));
    }

    @Test
    public void everyLauncherWithGoodArgumentsOpensAPage() {
        // Every launcher here gets non-empty, non-zero arguments, and each must open a URL under
        // the H5 domain.
        Runnable[] opens = {
                () -> launcher.openStorePage("2"), () -> launcher.openPage("3"),
                () -> launcher.openPageWithOptions("38", "5", "T", true), () -> launcher.openCategoryPage("8", "1"),
                () -> launcher.openListPage("9", "L"), () -> launcher.openShopPage("10"),
                () -> launcher.openCouponPage("C"), () -> launcher.openMemberPage("M"),
                () -> launcher.openOrderPage("O"), () -> launcher.openSearchPage("S", "tea"),
                () -> launcher.openActivityPage("A"), () -> launcher.openHomePage(), () -> launcher.openCartPage(),
                () -> launcher.openMinePage(), () -> launcher.openTabPage(2), () -> launcher.openProductPage("10", "P"),
                () -> launcher.openBrandPage("11", "B"), () -> launcher.openCampaignPage("12", "C"),
                () -> launcher.openNewsPage("13"), () -> launcher.openServicePage(),
                () -> launcher.openBusinessPage("n", "i", "1", "2", "3", "9.9", "8.8"),
                () -> launcher.openWebPageById("14"), () -> launcher.openGroupPage("15"),
                () -> launcher.openPromotionPage("16"), () -> launcher.openLivePage("17"),
                () -> launcher.openArticlePage("18")};
        for (Runnable open : opens) {
            open.run();
            assertTrue(bean(next()).getWebPageUrl().startsWith(AppContext.getH5Domain() + "/"));
        }
        // A full URL is kept as given rather than placed under the H5 domain, and this launcher
        // turns the loading indicator off.
        launcher.openWebPageByUrl("T", "http://x.test/p");
        WebPageBean byUrl = bean(next());
        assertEquals("http://x.test/p", byUrl.getWebPageUrl());
        assertTrue(!byUrl.isShowLoading());
    }

    @Test
    public void emptyOrZeroOpensNothingButShopZeroOpens() {
        launcher.openStorePage("0");
        launcher.openPage("");
        launcher.openPageWithOptions("0", "1", "T", true);
        launcher.openCategoryPage("0", "1");
        launcher.openDetailPage("", "x");
        launcher.openListPage("0", "x");
        launcher.openShopPage("");
        launcher.openCouponPage("");
        launcher.openMemberPage("");
        launcher.openOrderPage("");
        launcher.openSearchPage("T", "");
        // A single null after all eleven calls proves none of them started an activity, because
        // next() would otherwise return the first one.
        assertNull(next());
        // The shop page is the exception: shop id "0" still opens, with shopId=0 in the URL.
        launcher.openShopPage("0");
        assertEquals(AppContext.getH5Domain() + "/shop?shopId=0", bean(next()).getWebPageUrl());
    }

    @Test
    public void likeFlipsAfterTheServerGotTheToggle() {
        launcher.openArticlePage("88");
        U1CityWebViewActivity a = page(next());
        a.findViewById(R.id.web_like).performClick();
        // The like button is only selected once the server's answer arrives, so the test waits for
        // it rather than asserting straight after the click.
        StubShop.await(() -> a.findViewById(R.id.web_like).isSelected());
        assertEquals("88", StubShop.request("likeWebPage").get("targetId"));
        // The article id goes as targetId with type 1, and the customer id comes from the
        // logged-in user.
        assertEquals("1", StubShop.request("likeWebPage").get("type"));
        assertEquals("1024", StubShop.request("likeWebPage").get("customerId"));
    }

    @Test
    public void bridgeTags() {
        launcher.openHomePage();
        ActivityController<U1CityWebViewActivity> page = Robolectric.buildActivity(U1CityWebViewActivity.class, next()).setup();
        U1CityWebViewActivity a = page.get();
        // Tag 10 switches the store to 78 and returns 1.
        assertEquals(1, bridge(a, 10, "{\"businessId\":\"77\",\"storeId\":\"78\"}"));
        page.pause().resume();
        // After a store switch, the next resume reloads the page exactly once.
        assertEquals(1, shadowOf(web(a)).getReloadInvocations());
        StubShop.await(() -> "78".equals(AppContext.userInfo.getStoreId()));
        assertEquals("78", StubShop.request("changeStore").get("storeId"));
        // The new store is saved into the stored USER_INFO as well as into AppContext.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("USER_INFO", "").contains("\"78\""));
        // Tag 13 returns -1 and opens the points paradise.
        assertEquals(-1, bridge(a, 13, null));
        assertEquals(IntegralParadiseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        bridge(a, 7, null);
        // Tag 7 refreshes the cart count from the server. The test waits until it reads 3.
        StubShop.await(() -> CartManager.getInstance().getCount() == 3);
        bridge(a, 14, "{\"storeId\":\"34\",\"storeName\":\"Main\"}");
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanEatActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("Main", scan.getStringExtra("storeName"));
        // Tag 14 opens scan-to-buy with the store from its JSON and closes the web page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void tag4Finishes() {
        launcher.openHomePage();
        U1CityWebViewActivity a = page(next());
        bridge(a, 4, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void payTagsReachThePayStandInWhichAnswersUnpaid() {
        launcher.openHomePage();
        U1CityWebViewActivity a = page(next());
        String unpaid = a.getString(R.string.pay_unpaid);
        // Tag 1 and tag 15 pass the order number as plain text, while tag 5 wraps it in JSON with
        // business and pay types. The pay stub records each order number and reports the payment
        // as unpaid, shown as a toast.
        bridge(a, 1, "NO1");
        assertEquals("NO1", PayStub.lastOrderNo);
        assertEquals(unpaid, ShadowToast.getTextOfLatestToast());
        bridge(a, 5, "{\"orderNo\":\"NO5\",\"payBusinessType\":2,\"payType\":1}");
        assertEquals("NO5", PayStub.lastOrderNo);
        bridge(a, 15, "NO15");
        assertEquals("NO15", PayStub.lastOrderNo);
        assertEquals(unpaid, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tag17SharesTheMemberInvite() {
        launcher.openHomePage();
        U1CityWebViewActivity a = page(next());
        bridge(a, 17, null);
        String url = ShareManager.getInstance().getLastShared().getTargetUrl();
        // The invite URL is built from the logged-in user: tmallShopId is the business id 12, then
        // store 34, fromType 5 and the sharer's customer id 1024. The prefix is matched exactly as
        // built.
        assertTrue(url, url.startsWith(AppContext.getH5Domain() + "/home?tmallShopId=12&storeId=34&&fromType=5&shareCustomerId=1024"));
    }

    private U1CityWebViewActivity loaded(Runnable open) {
        open.run();
        U1CityWebViewActivity a = page(next());
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand with the last
        // URL to run the code that waits for the page to finish.
        shadowOf(web(a)).getWebViewClient().onPageFinished(web(a), shadowOf(web(a)).getLastLoadedUrl());
        return a;
    }

    private U1CityWebViewActivity share(Runnable open) {
        U1CityWebViewActivity a = loaded(open);
        a.findViewById(R.id.web_share).performClick();
        return a;
    }

    @Test
    public void articleShareShowsIntegralPanelOnlyWhenSwitchOn() {
        // Without a BUSINESS_CONFIG in preferences, sharing an article shows no points panel.
        share(() -> launcher.openArticlePage("5"));
        assertNull(ShareManager.getInstance().getLastView());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BUSINESS_CONFIG",
                "{\"openShareArticleSendIntegral\":1,\"shareArticleIntegralNum\":3,\"maxArticleIntegralNum\":30}").commit();
        share(() -> launcher.openArticlePage("5"));
        ShareIntegralView v = (ShareIntegralView) ShareManager.getInstance().getLastView();
        assertEquals(3, v.getIntegral());
        assertEquals(30, v.getMaxIntegral());
        assertEquals(2, v.getShareType());
        // With the switch on, the share carries the points panel with share type 2 and a recorder
        // that credits the points.
        assertTrue(ShareManager.getInstance().getLastRecorder() instanceof ShareIntegralRecorder);
        String url = ShareManager.getInstance().getLastShared().getTargetUrl();
        assertEquals(AppContext.getH5Domain() + "/articleDetail?id=5&shareCustomerId=1024", url);
    }

    @Test
    public void memberPageSharesTheMemberCard() {
        share(() -> launcher.openMemberPage("Card"));
        String url = ShareManager.getInstance().getLastShared().getTargetUrl();
        assertTrue(url, url.contains("/home?tmallShopId=12&storeId=34&&fromType=5"));
        // A member page shares the member card invite URL and shows no points panel.
        assertNull(ShareManager.getInstance().getLastView());
    }

    @Test
    public void type38AsksForMemberShareFieldsAndTakesTheAnswers() {
        U1CityWebViewActivity a = loaded(() -> launcher.openPageWithOptions("38", "5", "T", true));
        // When a type 38 page finishes loading, it runs script asking the page for the member
        // share picture URL.
        assertEquals("javascript:window.webSource.sharePicUrl(getMemberSharePicUrl())", shadowOf(web(a)).getLastLoadedUrl());
        // The test answers as the page would, through the JavaScript interface registered under
        // WebSourceJsHandler.NAME. The looper is idled so work the answers post to the main thread
        // runs before sharing.
        WebSourceJsHandler js = (WebSourceJsHandler) shadowOf(web(a)).getJavascriptInterface(WebSourceJsHandler.NAME);
        js.shareTitle("Join us");
        js.sharePicUrl("http://x.test/p.png");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.web_share).performClick();
        assertEquals("Join us", ShareManager.getInstance().getLastShared().getTitle());
        assertEquals("http://x.test/p.png", ShareManager.getInstance().getLastShared().getImageUrl());
    }

    @Test
    public void scanToBuyByTypedBarCode() {
        Intent i = new Intent(app, ScanEatActivity.class).putExtra("storeId", "34").putExtra("storeName", "Main");
        ScanEatActivity a = Robolectric.buildActivity(ScanEatActivity.class, i).setup().get();
        ((TextView) a.findViewById(R.id.scan_bar_code)).setText("6901234567890");
        // The find button sends the typed code to getItemListByBarCode. The add button stays
        // disabled until a goods item is found.
        a.findViewById(R.id.scan_find).performClick();
        StubShop.await(() -> a.findViewById(R.id.scan_add).isEnabled());
        assertEquals("Organic green tea 250g  ¥39.00", text(a, R.id.scan_result));
        assertEquals("6901234567890", StubShop.request("getItemListByBarCode").get("barCode"));
        a.findViewById(R.id.scan_add).performClick();
        String added = a.getString(R.string.scan_added, 3);
        StubShop.await(() -> added.equals(text(a, R.id.scan_result)));
        // Adding sends the found item's id, and the store id from the intent extra as
        // scanPurchaseStoreId.
        assertEquals("3001", StubShop.request("addShoppingCart").get("itemId"));
        assertEquals("34", StubShop.request("addShoppingCart").get("scanPurchaseStoreId"));
    }

    @Test
    public void unknownBarCodeShowsNoGoods() {
        // A success answer with an empty item list should produce the no-goods text, not an error.
        StubShop.answer("getItemListByBarCode", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"itemList\":[]}}");
        ScanEatActivity a = Robolectric.buildActivity(ScanEatActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.scan_bar_code)).setText("1");
        a.findViewById(R.id.scan_find).performClick();
        String none = a.getString(R.string.scan_no_goods);
        StubShop.await(() -> none.equals(text(a, R.id.scan_result)));
        // With no intent extras, the regionCode sent is still 34, the logged-in user's store.
        assertEquals("34", StubShop.request("getItemListByBarCode").get("regionCode"));
    }

    @Test
    public void paradisePagesMoreAndRefresh() {
        // The total of 2 with one coupon per answer means a second page fills the list. The stub
        // gives the same answer for every page.
        StubShop.answer("getExchangeList", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"total\":2,"
                + "\"exchangeList\":[{\"couponInfoId\":\"801\",\"couponName\":\"Ten off\",\"point\":200}]}}");
        IntegralParadiseActivity a = Robolectric.buildActivity(IntegralParadiseActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.paradise_list);
        StubShop.await(() -> rows.getChildCount() == 1);
        assertEquals("Ten off  200", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        assertEquals("801", shadowOf(a).getNextStartedActivity().getStringExtra("couponInfoId"));
        assertEquals("1", StubShop.request("getExchangeList").get("page"));
        a.findViewById(R.id.paradise_more).performClick();
        StubShop.await(() -> rows.getChildCount() == 2);
        assertEquals("2", StubShop.request("getExchangeList").get("page"));
        // After page 2 the list holds 2 rows, equal to the total, so the more button is disabled.
        assertTrue(!a.findViewById(R.id.paradise_more).isEnabled());
        a.findViewById(R.id.paradise_refresh).performClick();
        // Refresh starts again from page 1 and replaces the rows rather than adding to them, so
        // the count drops back to 1.
        StubShop.await(() -> "1".equals(StubShop.request("getExchangeList").get("page"))
                && rows.getChildCount() == 1);
    }
}
