package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.zalletix.core.AppContext;
import app.zalletix.model.event.StoreSwitchEvent;
import app.zalletix.model.modelWork.store.StoreWork;
import app.zalletix.presenter.H5.WebPageLauncher;
import app.zalletix.view.MainActivity;

import com.google.gson.Gson;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.preference.PreferenceUtils;
import com.u1city.module.common.ResponseCallback;
import com.u1city.module.common.ResponseData;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart badge, and the screens the web pages' bridge goes back to.
 */
public class BadgeUtils {

    /** Shows the count; hidden when it is not a number above 0. */
    public static void setBadgeNum(TextView badge, String num) {
        boolean show = NumberUtils.toInt(num) > 0;
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
        badge.setText(show ? num : "");
    }

    /**
     * Back to the main screen on tab 0 (home) or 1 (goods), through the broadcasts MainActivity
     * listens to. The page's params are not used.
     */
    public static void startMain(Activity activity, String params, int tabIndex, boolean clearTop) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
        activity.sendBroadcast(new Intent(tabIndex == 1 ? "ACTION_TO_GOODS_FRAGMENT" : "action_order_goto")
                .setPackage(activity.getPackageName()));
    }

    public static void startMainTab(Activity activity, int tabIndex) {
        startMain(activity, null, tabIndex, true);
    }

    /**
     * Switches the user's store at the shop, keeps it as a login would and has the main screen
     * show the switch tip with the store's name.
     */
    public static void switchStore(final Context context, final String businessId, final String storeId) {
        new StoreWork().submitStoreSwitch(storeId, new ResponseCallback(context, false, false) {
            @Override
            public void onResult(ResponseData response) {
                AppContext.userInfo.setBusinessId(businessId);
                AppContext.userInfo.setStoreId(storeId);
                PreferenceUtils.putString(context, "USER_INFO", new Gson().toJson(AppContext.userInfo));
                EventBus.getDefault().post(new StoreSwitchEvent(response.getStringValue("storeName"), true));
            }
        });
    }

    public static void startCashOut(Context context, String params) {
        open(context, "/cashOut?params=" + Uri.encode(params));
    }

    public static void startProductDetail(Context context, String itemId, String storeId) {
        open(context, "/itemDetail?itemId=" + Uri.encode(itemId) + "&storeId=" + Uri.encode(storeId));
    }

    public static void startMyCardDetail(Context context, String storeId) {
        open(context, "/memberCard?storeId=" + Uri.encode(storeId));
    }

    public static void startUseInstruction(Context context, String businessId) {
        open(context, "/useInstruction?tmallShopId=" + Uri.encode(businessId));
    }

    private static void open(Context context, String path) {
        new WebPageLauncher(context).openWebPageByUrl(null, AppContext.getH5Domain() + path);
    }
}
