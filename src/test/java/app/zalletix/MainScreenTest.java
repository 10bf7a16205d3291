/*
 * Robolectric tests that build MainActivity and steer its tab bar through tab selection,
 * broadcasts, EventBus posts, key events, activity results and a recreate, then check the selected
 * tab, the cart badge, dialogs and the fragment each tab shows. Before any activity is built,
 * StubShop is started, reset and logged in, and a test that needs another answer installs it with
 * StubShop.answer before start(). Parameters the screens sent are read back with StubShop.request.
 * The tab, find and text helpers wait for a fragment's view and flatten its TextViews into one
 * string for contains checks. The controller and main fields link start() to tearDown, which
 * destroys a still-live activity and unregisters this instance from the default bus.
 */
package app.zalletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.model.event.FullScreenCallbackEvent;
import app.zalletix.model.event.StoreSwitchEvent;
import app.zalletix.model.event.VideoPlayEvent;
import app.zalletix.model.event.VideoViewEvent;
import app.zalletix.model.javabean.customer.CustomerCodeBean;
import app.zalletix.model.modelWork.productList.GoodsTagCache;
import app.zalletix.presenter.modular.NearbyRequestPresenter;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customer.member.MeFragment;
import app.zalletix.view.customizedView.BannerView;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;
import app.zalletix.view.homepage.custompage.CustomPageFragment;
import app.zalletix.view.homepage.custompage.FoundCustomPageFragment;
import app.zalletix.view.product.productMenu.GoodsClassFragment;
import app.zalletix.view.product.productMenu.GoodsFragment;
import app.zalletix.view.product.productMenu.takeAwayProduce.TakeAwayGoodsFragment;
import app.zalletix.view.shoppingcart.CartNumEvent;
import app.zalletix.view.shoppingcart.CartResetEvent;
import app.zalletix.view.shoppingcart.ShoppingCartFragment;
import moncity.umengcenter.push.PushRegistrar;

import java.util.ArrayList;
import java.util.Arrays;

/** The main screen and its tabs through MainActivity over the stand-in shop; GoodsTagCache and NearbyRequestPresenter. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by start() and read by tearDown; a test that builds a second activity overwrites both,
     * so only the latest one is cleaned up there.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Filled by onEvent when a CustomerCodeBean is posted on the default bus; it stays null unless
     * the test registered this instance first.
     */
    private CustomerCodeBean code;

    /**
     * Runs before every test, so all startup requests made in start() reach StubShop after it has
     * been reset and logged in.
     */
    @Before
    public void setUp() {
        StubShop.start();
        StubShop.reset();
        StubShop.login();
    }

    @After
    public void tearDown() {
        // Skipped when no activity was built, and when the test already destroyed it, so destroy
        // is not driven twice.
        if (controller != null && !main.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Only customerInfoCodePushAliasAndConstants registers this instance; unregistering keeps
        // it from staying on the process-wide default bus into later tests.
        EventBus.getDefault().unregister(this);
    }

    private static void pref(String key, String value) {
        // commit writes synchronously, so a value set before start() is already stored when the
        // activity reads it during creation.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    private MainActivity start() {
        // setup() drives create, start, resume and visible, so the tab bar and its custom views
        // exist when it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return main;
    }

    private TabLayout tabs() {
        return (TabLayout) main.findViewById(R.id.main_tl);
    }

    private TextView badge() {
        // Tab 3 carries the cart count view inside its custom view; the lookup runs on every call
        // rather than being cached.
        return (TextView) tabs().getTabAt(3).getCustomView().findViewById(R.id.tab_cart_tv);
    }

    /** The cart count is laid out wide enough for its text on one line. */
    private void assertBadgeFits() {
        // Width and line count only mean something once no layout pass is pending. For example,
        // "17" must fit within the width minus both total paddings and take one line.
        StubShop.await(() -> !badge().isLayoutRequested());
        TextView b = badge();
        assertTrue(b.getWidth() >= b.getTotalPaddingLeft() + b.getTotalPaddingRight() + b.getPaint().measureText(b.getText().toString()));
        assertEquals(1, b.getLineCount());
    }

    /** Selects the tab and waits until its fragment shows each of {@code texts}. */
    private <T extends Fragment> T tab(int position, Class<T> type, String... texts) {
        // The wait ends only when a fragment of exactly this class has a view whose flattened text
        // contains every string. With no strings, allMatch on the empty stream is true, so only
        // the fragment's presence is awaited.
        tabs().getTabAt(position).select();
        StubShop.await(() -> find(type) != null && Arrays.stream(texts).allMatch(text(find(type).getView())::contains));
        return find(type);
    }

    /**
     * Compares the exact runtime class, so a subclass instance is not returned for its parent
     * type. It skips fragments whose view is not created yet, and the first match wins.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Flattens a view tree depth first, with each TextView's text followed by a newline; other
     * leaf views and null add nothing. For a group holding TextViews "a" and "b" the result is
     * "a\nb\n".
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Subscribe
    public void onEvent(CustomerCodeBean bean) {
        code = bean;
    }

    @Test
    public void fiveDefaultTabsEachWithItsTitle() {
        start();
        // Without stored settings the bar has five tabs, the third shows the expected title, and
        // the first is selected on start.
        assertEquals(5, tabs().getTabCount());
        assertEquals("发现", text(tabs().getTabAt(2).getCustomView()).trim());
        assertTrue(tabs().getTabAt(0).getCustomView().isSelected());
    }

    @Test
    public void foundTabLeftOutAndStoredTabSettingUsed() {
        // Both preferences are stored before start so the activity builds its tabs from them. One
        // of the three stored entries yields no tab, and the first tab takes the stored title.
        pref("IS_OPEN_FOUND", "0");
        pref("TAB_SETTING", "[{\"tabType\":1,\"title\":\"Home\"},{\"tabType\":3},{\"tabType\":5}]");
        start();
        assertEquals(2, tabs().getTabCount());
        assertEquals("Home", text(tabs().getTabAt(0).getCustomView()).trim());
    }

    @Test
    public void broadcastsEventsAndResultCodeMoveTabs() {
        start();
        // Broadcast delivery goes through the main looper, so it is idled before each tab check.
        main.sendBroadcast(new Intent("ACTION_TO_GOODS_FRAGMENT"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs().getSelectedTabPosition());
        main.sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, tabs().getSelectedTabPosition());
        tabs().getTabAt(1).select();
        // Sent while tab 1 is selected, so landing on tab 0 shows the broadcast caused the move.
        main.sendBroadcast(new Intent("action_order_goto"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, tabs().getSelectedTabPosition());
        tabs().getTabAt(3).select();
        // EventBus posts are checked right after posting with no looper idle, so the tab change is
        // expected to happen within post.
        EventBus.getDefault().post(new CartResetEvent());
        assertEquals(0, main.getCurrentTab());
        tabs().getTabAt(3).select();
        // Type 22 with no count moves to home, unlike types 21 and 23 in
        // cartBadgeFromShopAndEvents, which only change the badge.
        EventBus.getDefault().post(new CartNumEvent(22, null));
        assertEquals(0, tabs().getSelectedTabPosition());
        tabs().getTabAt(4).select();
        // Request code 1 with result code 14 returns from tab 4 to tab 0 even with null data.
        main.onActivityResult(1, 14, null);
        assertEquals(0, tabs().getSelectedTabPosition());
        // This exit broadcast finishes the activity once the looper runs.
        main.sendBroadcast(new Intent("com.android.u1city.shop.exit.notification"));
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void restoredTabIsSelectedAgain() {
        start();
        tabs().getTabAt(3).select();
        // recreate replaces the activity instance through saved state, so main must be fetched
        // again before reading its tabs.
        controller.recreate();
        main = controller.get();
        assertEquals(3, tabs().getSelectedTabPosition());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press shows the exit toast. A second press 2.1 s later is outside the
        // two-second window and only shows the toast again, for a count of 2. A third press 1 s
        // after that falls inside the window and finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.click_more_time_to_exit_app), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        Thread.sleep(1000);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void cartBadgeFromShopAndEvents() {
        start();
        // The startup cart count request carries customerId 1024, and its answer gives the badge
        // text 3.
        StubShop.await(() -> "3".equals(badge().getText().toString()));
        assertBadgeFits();
        assertEquals("1024", StubShop.request("getShoppingCartNum").get("customerId"));
        // Type 21 uses the given count with no request: "0" hides the badge and "17" is shown as
        // is.
        EventBus.getDefault().post(new CartNumEvent(21, "0"));
        assertEquals(View.GONE, badge().getVisibility());
        EventBus.getDefault().post(new CartNumEvent(21, "17"));
        assertEquals("17", badge().getText().toString());
        assertBadgeFits();
        // The new answer is installed first; type 23 with no count then makes the activity fetch
        // again, so the badge shows 5.
        StubShop.answer("getShoppingCartNum", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"cartNum\":5}}");
        EventBus.getDefault().post(new CartNumEvent(23, null));
        StubShop.await(() -> "5".equals(badge().getText().toString()));
    }

    @Test
    public void storeSwitchTipShowsStoreName() {
        start();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // With the flag false no dialog opens, checked by the latest dialog still being the same
        // object as before.
        EventBus.getDefault().post(new StoreSwitchEvent("Riverside Store", false));
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        EventBus.getDefault().post(new StoreSwitchEvent("Riverside Store", true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Riverside Store", ((TextView) dialog.findViewById(R.id.store_name_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoTrackedByEventsAndVolumeKeys() {
        start();
        PLVideoTextureView view = new PLVideoTextureView(main);
        VideoViewHolder holder = new VideoViewHolder(view);
        // The first play event with this holder leaves the view stopped and the second starts it;
        // the test pins this two-step behaviour.
        EventBus.getDefault().post(new VideoPlayEvent(true, holder));
        assertFalse(view.isPlaying());
        EventBus.getDefault().post(new VideoPlayEvent(true, holder));
        assertTrue(view.isPlaying());
        // Volume-up while a video is tracked sets its volume to 1.
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1f, view.getVolume(), 0);
        // A play event with false and no holder stops the tracked video.
        EventBus.getDefault().post(new VideoPlayEvent(false, null));
        assertFalse(view.isPlaying());
        // A single-element array lets the anonymous callback hand the view back out.
        final PLVideoTextureView[] back = new PLVideoTextureView[1];
        // The callback must be posted before VideoViewEvent, which passes its view to that
        // callback.
        EventBus.getDefault().post(new FullScreenCallbackEvent(new VideoViewHolder.FullScreenCallback() {
            @Override
            public void back2VideoView(PLVideoTextureView v) {
                back[0] = v;
            }
        }));
        EventBus.getDefault().post(new VideoViewEvent(view));
        assertSame(view, back[0]);
    }

    @Test
    public void customerInfoCodePushAliasAndConstants() {
        // Registered before start so the CustomerCodeBean posted during startup is caught.
        EventBus.getDefault().register(this);
        start();
        // Startup fires several requests, so the wait covers the code event, the constants request
        // and IS_OPEN_FOUND stored as "1" before their results are checked.
        StubShop.await(() -> code != null && StubShop.request("getConstantsInfo") != null
                && "1".equals(PreferenceManager.getDefaultSharedPreferences(main).getString("IS_OPEN_FOUND", "")));
        assertEquals("8800102400", code.getCustomerCode());
        assertEquals("Ldy1024", PushRegistrar.getAlias());
        // The stored TAB_SETTING is JSON holding the found-tab title as a quoted string.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getString("TAB_SETTING", "").contains("\"发现\""));
        // User info is saved separately, so it gets its own wait; the store id then read from
        // AppContext.userInfo is 34.
        StubShop.await(() -> PreferenceManager.getDefaultSharedPreferences(main).getString("USER_INFO", "").contains("Li Lei"));
        assertEquals("34", app.zalletix.core.AppContext.userInfo.getStoreId());
    }

    @Test
    public void homeShowsPageModules() {
        start();
        CustomPageFragment home = tab(0, CustomPageFragment.class, "Home");
        ViewGroup list = (ViewGroup) home.getView().findViewById(R.id.main_list);
        // The home list holds three children with a BannerView second, built from the page fetched
        // with layoutId 1 and templateId 101.
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(1) instanceof BannerView);
        assertEquals("1", StubShop.request("getCustomerLayoutType").get("layoutId"));
        assertEquals("101", StubShop.request("getCustomerHome").get("templateId"));
    }

    @Test
    public void unknownModuleStyleShowsPlaceholder() {
        // Three modules are answered: style 99, style 0 with one item, and style 0 with an empty
        // list.
        StubShop.answer("getCustomerHome", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"title\":\"T\","
                + "\"homeDataList\":[{\"modularStyle\":99},{\"modularStyle\":0,\"modularDataList\":[{\"title\":\"a\"}]},"
                + "{\"modularStyle\":0,\"modularDataList\":[]}]}}");
        start();
        CustomPageFragment home = tab(0, CustomPageFragment.class, main.getString(R.string.main_modular_unknown));
        // The three modules give four list children, and the placeholder text appears twice. split
        // with limit -1 keeps trailing empties, so three parts mean exactly two occurrences.
        assertEquals(4, ((ViewGroup) home.getView().findViewById(R.id.main_list)).getChildCount());
        assertEquals(3, text(home.getView()).split(main.getString(R.string.main_modular_unknown), -1).length);
    }

    @Test
    public void foundTabShowsFoundPage() {
        start();
        tab(2, FoundCustomPageFragment.class, "Home");
        // The found page uses the same home request, sent with customType 3.
        assertEquals("3", StubShop.request("getCustomerHome").get("customType"));
    }

    @Test
    public void goodsTabByBusinessType() {
        start();
        // Without BUSINESS_TYPE the goods tab is GoodsFragment, loaded after a getAllCategoryList
        // request.
        tab(1, GoodsFragment.class, "Ceramic mug", "Tea");
        assertNotNull(StubShop.request("getAllCategoryList"));
    }

    @Test
    public void goodsClassAndTakeAwayTabs() {
        // Type 2 gives GoodsClassFragment with class 11 requested; type 4 gives
        // TakeAwayGoodsFragment with businessId 12.
        pref("BUSINESS_TYPE", "2");
        start();
        GoodsClassFragment goods = tab(1, GoodsClassFragment.class, "Ceramic mug");
        assertEquals("11", StubShop.request("getGoodsClassPage").get("classId"));
        // The first activity is destroyed here because the next start() overwrites controller and
        // main, leaving tearDown only the second.
        controller.pause().stop().destroy();
        pref("BUSINESS_TYPE", "4");
        start();
        tab(1, TakeAwayGoodsFragment.class, "Tableware");
        assertEquals("12", StubShop.request("getStoreCategoryList").get("businessId"));
    }

    @Test
    public void cartTabShowsCartLines() {
        start();
        tab(3, ShoppingCartFragment.class, "Organic green tea 250g x2");
        // main_cart_count is formatted with 3, the same count the startup cart answer gives.
        assertTrue(text(find(ShoppingCartFragment.class).getView()).contains(main.getString(R.string.main_cart_count, 3)));
    }

    /** Offers an update of {@code file} from the stand-in's files, taps it on the me tab and gives the progress dialog. */
    private Dialog downloadOfferedUpdate(String file, String... texts) {
        // Builds the file URL from the system property zalletix.api by replacing each "/api" with
        // "/files/" plus the name, so a base ending in /api ends in /files/qr.png.
        String apk = System.getProperty("zalletix.api").replace("/api", "/files/" + file);
        // updateFlag true makes the me tab offer the update; the answer must be in place before
        // start().
        StubShop.answer("getVersionInfo", "{\"code\":\"000\",\"message\":\"\",\"result\":{\"updateFlag\":true,\"updateUrl\":\"" + apk + "\"}}");
        start();
        MeFragment me = tab(4, MeFragment.class, texts);
        ArrayList<View> update = new ArrayList<>();
        // Collects views whose text contains the update label and clicks the first, which opens
        // the progress dialog returned by getLatestDialog.
        me.getView().findViewsWithText(update, main.getString(R.string.main_me_update), View.FIND_VIEWS_WITH_TEXT);
        update.get(0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void meShowsInfoEntriesAndOfferedUpdateOpensInstall() {
        Dialog progress = downloadOfferedUpdate("qr.png", RuntimeEnvironment.getApplication().getString(R.string.main_me_update),
                "Li Lei  13800138000", RuntimeEnvironment.getApplication().getString(R.string.customer_wallet));
        assertEquals("1", StubShop.request("getVersionInfo").get("versionCode"));
        // Waits until the install activity has been started for a result and the progress dialog
        // has closed.
        StubShop.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null && !progress.isShowing());
        Intent install = shadowOf(main).getNextStartedActivityForResult().intent;
        // The install intent is ACTION_VIEW with the package-archive MIME type and a content URI
        // under the app's update provider authority.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().startsWith("content://app.zalletix.sxldy.updateProvider/"));
    }

    @Test
    public void failedUpdateDownloadClosesProgressAndSaysSo() {
        // The wait expects the progress dialog closed and the failure toast shown.
        Dialog progress = downloadOfferedUpdate("none.apk", RuntimeEnvironment.getApplication().getString(R.string.main_me_update));
        StubShop.await(() -> !progress.isShowing() && "下载新版本失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void goodsTagCacheAnswersFromSavedTagsElseVipDefault() {
        GoodsTagCache cache = new GoodsTagCache(RuntimeEnvironment.getApplication());
        // Before any save, the VIP icon falls back to a fixed default URL and the bonded icon is
        // empty.
        assertEquals("http://cdn.example/common/icon_vip.png", cache.getVipIcon());
        assertEquals("", cache.getBondedIcon());
        // Saved JSON overrides both icons; a key absent from it, such as the direct-mail icon,
        // still reads as empty.
        cache.saveGoodsTag("{\"showBondedIcon\":true,\"bondedIconUrl\":\"b.png\",\"svipUrl\":\"s.png\"}");
        assertEquals("b.png", cache.getBondedIcon());
        assertEquals("s.png", cache.getVipIcon());
        assertEquals("", cache.getDirectMailIcon());
    }

    @Test
    public void nearbyRequestReachesServer() {
        // An array holder is used because the anonymous callback can only capture effectively
        // final locals.
        final boolean[] done = new boolean[1];
        new NearbyRequestPresenter().requestNearby(2, "tea", 31.5, 121.4, "Shanghai", 1, 20,
                new com.u1city.module.common.StandardCallback(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onResult(com.u1city.module.common.ResponseData r) {
                        // done turns true only if the answer reports a total of 2; await polls for
                        // it.
                        done[0] = r.getTotal() == 2;
                    }
                });
        StubShop.await(() -> done[0]);
        // The double 31.5 reaches the server as the text "31.5".
        assertEquals("31.5", StubShop.request("requestNearby").get("latitude"));
        assertEquals("2", StubShop.request("requestNearby").get("nearbyType"));
    }
}
