package app.zalletix;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import app.zalletix.core.AppContext;
import stubserver.StubShopServer;

/** Test support: the stand-in shop server, a logged-in user and waiting for answers. */
public final class StubShop {
    private static StubShopServer server;

    private StubShop() {
    }

    /** Starts the server once (on system property stubserver.port, else a free port) and points the app's API base URL at it. */
    public static synchronized void start() {
        if (server == null) {
            try {
                server = new StubShopServer(Integer.getInteger("stubserver.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
        }
        System.setProperty("zalletix.api", "http://127.0.0.1:" + server.getPort() + "/api");
    }

    /** Answers back to the data files, requests cleared. */
    public static void reset() {
        server.reset();
    }

    /** Makes {@code method} answer with {@code envelopeJson} until reset. */
    public static void answer(String method, String envelopeJson) {
        server.answer(method, envelopeJson);
    }

    /** An answer envelope with an empty result. */
    public static String envelope(String code, String message) {
        return "{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"result\":{}}";
    }

    /** An answer that is no envelope: the app takes it as a network error, status 0. */
    public static final String BROKEN = "offline";

    /** A failure answer ("001") with {@code message}. */
    public static String fail(String message) {
        return envelope("001", message);
    }

    /** The form parameters of the last request for {@code method}, or null. */
    public static Map<String, String> request(String method) {
        StubShopServer.Request r = server.lastRequest(method);
        return r == null ? null : r.params;
    }

    /** Stores a user as a login would, then loads it into AppContext. */
    public static void login() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_INFO", "{\"customerId\":1024,\"businessId\":\"12\",\"storeId\":\"34\","
                        + "\"mobile\":\"13800138000\",\"guiderId\":\"56\"}")
                .commit();
        AppContext.initUserInfo();
    }

    /** Idles the main looper until {@code done} holds; fails after 10 s. */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (done.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out after 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
