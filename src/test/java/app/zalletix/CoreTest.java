package app.zalletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalletix.core.AppContext;
import app.zalletix.utils.AppUtils;

/** Login state from preferences; the shipped area data. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void loginStateComesFromPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        StubShop.login();
        assertTrue(AppContext.isLogin());
        assertEquals(1024, AppContext.userInfo.getCustomerId());
        assertEquals("13800138000", AppContext.userInfo.getMobile());

        prefs.edit().remove("USER_INFO").commit();
        AppContext.initUserInfo();
        assertFalse(AppContext.isLogin());

        prefs.edit().putString("USER_INFO", "{broken").commit();
        AppContext.initUserInfo();
        assertFalse(AppContext.isLogin());
    }

    @Test
    public void readAreaDataGivesTheShippedTree() throws Exception {
        JSONArray provinces = new JSONArray(AppUtils.readAreaData());
        assertEquals("北京市", provinces.getJSONObject(0).getString("areaName"));
        assertTrue(provinces.getJSONObject(1).getJSONArray("children").length() > 0);
    }
}
