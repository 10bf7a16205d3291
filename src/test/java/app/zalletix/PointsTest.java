/*
 * Robolectric tests for the points screens. Each test opens an activity with extras through open,
 * waits for StubShop's answer to show in its simple_text view, clicks views by id and reads back
 * the parameters sent. Failing answers are installed with StubShop.answer before the action that
 * reads them, and toasted checks that the message is toasted while the screen stays open. The
 * static helpers are shared with StoreServiceTest.
 */
package app.zalletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.view.integral.IntegralDetailActivity;
import app.zalletix.view.integral.IntegralExchangeProDetailActivity;
import app.zalletix.view.integral.IntegralRecordActivity;
import app.zalletix.view.integral.IntegralTaskActivity;
import app.zalletix.view.integral.SignInActivity;

/** Points: detail paging, exchange detail and records, tasks and sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() {
        StubShop.start();
        StubShop.reset();
        StubShop.login();
    }

    /**
     * Extras come as key, value pairs; an odd count runs past the array at the last key.
     */
    static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String text(Activity a) {
        return text(a, R.id.simple_text);
    }

    /**
     * Casts the found view to TextView; a missing id gives a NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitFor(Activity a, String s) {
        StubShop.await(() -> text(a).contains(s));
    }

    /**
     * The given resource id is looked up as a view id and clicked; a missing view gives a
     * NullPointerException.
     */
    static void click(Activity a, int label) {
        a.findViewById(label).performClick();
    }

    static String sent(String method, String key) {
        return StubShop.request(method).get(key);
    }

    /**
     * split with -1 keeps trailing empties, so a text ending in one "Daily sign-in" gives 2 parts,
     * which counts 1 entry.
     */
    private static int count(Activity a) {
        return text(a).split("Daily sign-in", -1).length - 1;
    }

    static void toasted(Activity a, String message) {
        StubShop.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Runs work posted to the main looper, such as a finish, before checking that the activity
        // stays open.
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        // Cleared so a later wait for the same message, as with the repeated "0", cannot match
        // this toast.
        ShadowToast.reset();
    }

    @Test
    public void pointsDetailPagesAndRefreshes() {
        IntegralDetailActivity a = open(IntegralDetailActivity.class);
        waitFor(a, "Daily sign-in");
        // The first load sends page 1; more appends page 2 so two entries show, and refresh
        // reloads page 1 and replaces the list.
        assertEquals("1", sent("getPointDetailList", "page"));
        click(a, R.string.points_more);
        StubShop.await(() -> count(a) == 2);
        assertEquals("2", sent("getPointDetailList", "page"));
        click(a, R.string.points_refresh);
        StubShop.await(() -> count(a) == 1);
        assertEquals("1", sent("getPointDetailList", "page"));
    }

    @Test
    public void failedPageIsAskedForAgain() {
        IntegralDetailActivity a = open(IntegralDetailActivity.class);
        waitFor(a, "Daily sign-in");
        StubShop.answer("getPointDetailList", StubShop.fail("busy"));
        click(a, R.string.points_more);
        waitFor(a, "busy");
        // reset drops the failing answer. The retry asks for page 2 again, so the failed page did
        // not advance the page counter.
        StubShop.reset();
        click(a, R.string.points_more);
        StubShop.await(() -> count(a) == 2);
        assertEquals("2", sent("getPointDetailList", "page"));
    }

    @Test
    public void exchangeDetailShowsCouponAndResult() {
        // couponInfoId comes from the intent and is sent with the exchange, together with
        // customerId 1024.
        Activity a = open(IntegralExchangeProDetailActivity.class, "couponInfoId", "801");
        waitFor(a, "10 off over 99");
        click(a, R.string.points_exchange);
        waitFor(a, "660");
        assertEquals("801", sent("exchangePoint", "couponInfoId"));
        assertEquals("1024", sent("exchangePoint", "customerId"));
        StubShop.answer("exchangePoint", StubShop.fail("not enough points"));
        click(a, R.string.points_exchange);
        waitFor(a, "not enough points");
    }

    @Test
    public void exchangeRecordsShowPageAndRefresh() {
        IntegralRecordActivity a = open(IntegralRecordActivity.class);
        // Records page by pageIndex: after more, exchangeTime occurs twice (three split parts),
        // and after refresh once.
        waitFor(a, "exchangeTime");
        assertEquals("1024", sent("getExchangeRecords", "customerId"));
        assertEquals("1", sent("getExchangeRecords", "pageIndex"));
        click(a, R.string.points_more);
        StubShop.await(() -> text(a).split("exchangeTime", -1).length == 3);
        assertEquals("2", sent("getExchangeRecords", "pageIndex"));
        click(a, R.string.points_refresh);
        StubShop.await(() -> text(a).split("exchangeTime", -1).length == 2);
        assertEquals("1", sent("getExchangeRecords", "pageIndex"));
    }

    @Test
    public void tasksShow() {
        waitFor(open(IntegralTaskActivity.class), "Share a product");
    }

    @Test
    public void signInShowsDaysAndSigns() {
        SignInActivity a = open(SignInActivity.class);
        waitFor(a, "signPointList");
        click(a, R.string.points_sign_in);
        waitFor(a, a.getString(R.string.points_signed_in));
        // Signing in sends signType 1.
        assertEquals("1", sent("signIn", "signType"));
    }

    @Test
    public void refusedRecordsTasksAndSignInShowMessageAndStayOpen() {
        StubShop.answer("getExchangeRecords", StubShop.fail("records busy"));
        StubShop.answer("getTaskList", StubShop.fail("tasks busy"));
        StubShop.answer("getSignPointList", StubShop.fail("days busy"));
        StubShop.answer("signIn", StubShop.fail("今天已经签到过了"));
        // Saved so the finally block can put it back for later tests.
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        // On a device an error left to the main thread's handler ends the app.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            // Any error handed to the handler becomes a failure of this test.
            throw new AssertionError(e);
        });
        try {
            recordsTasksAndSignInToast("records busy", "tasks busy", "days busy", "今天已经签到过了");
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }
    }

    @Test
    public void networkErrorsOfRecordsTasksAndSignInShowTheirCode() {
        for (String method : new String[]{"getExchangeRecords", "getTaskList", "getSignPointList", "signIn"}) {
            // BROKEN answers make every screen show the code 0.
            StubShop.answer(method, StubShop.BROKEN);
        }
        recordsTasksAndSignInToast("0", "0", "0", "0");
    }

    /** Opens the records, the tasks and the sign-in screen, then signs in, each showing its message in turn. */
    private static void recordsTasksAndSignInToast(String records, String tasks, String days, String signIn) {
        // Each screen is opened fresh. On sign-in, the day list's message comes first, then the
        // sign-in click produces its own.
        toasted(open(IntegralRecordActivity.class), records);
        toasted(open(IntegralTaskActivity.class), tasks);
        SignInActivity a = open(SignInActivity.class);
        toasted(a, days);
        click(a, R.string.points_sign_in);
        toasted(a, signIn);
    }
}
