/*
 * Supplies the main screen's data. The requests go through ApiClient, and their results land in
 * shared places rather than back in the view: the cart count in a badge TextView, customer info in
 * stored preferences and AppContext, and the customer code as an EventBus event. Each request is
 * skipped when nobody is logged in, and failures are ignored. Tab settings come from preferences,
 * with a built-in five-tab default.
 */
package app.zalletix.view.homepage.newmain;

import android.content.Context;
import android.widget.TextView;

import app.zalletix.api.ApiClient;
import app.zalletix.center.BadgeUtils;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.customer.CustomerCodeBean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.u1city.androidframe.common.preference.PreferenceUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseData;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen's data: tab settings, cart count, customer info and customer code.
 */
public class MainPresenter extends BaseMvpPresenter<NewMainContract.View> {
    /** Five tabs: home, goods, found, cart, member (titles and icons by type). */
    private static final String DEFAULT_TABS = "[{\"tabType\":1},{\"tabType\":2},{\"tabType\":3},{\"tabType\":4},{\"tabType\":5}]";

    public MainPresenter(Context context) {
        super(context);
    }

    /** The tab settings JSON the constants call stored, else the five default tabs. */
    public String getTabSettingJson() {
        String json = PreferenceUtils.getString(mContext, "TAB_SETTING");
        // An absent or empty stored value yields DEFAULT_TABS; a stored value is returned without
        // checking it.
        return StringUtils.isEmpty(json) ? DEFAULT_TABS : json;
    }

    /** Reloads the user a login stored. */
    public void updateCustomerLatestInfo() {
        AppContext.initUserInfo();
    }

    public void getShoppingCartNum(Context context, final TextView badge) {
        // Without a login AppContext.userInfo has no customer to ask for, so nothing is requested
        // and the badge keeps its text.
        if (!AppContext.isLogin()) {
            return;
        }
        ApiClient.getInstance().getShoppingCartNum(AppContext.userInfo.getCustomerId(), new RequestCallback(context, false) {
            @Override
            public void onResult(ResponseData response) {
                // The count is handed to BadgeUtils as the string the server sent.
                BadgeUtils.setBadgeNum(badge, response.getStringValue("cartNum"));
            }

            @Override
            public void onFailure(ResponseData response) {
            }
        });
    }

    /** Fetches the customer's info and stores it into the login state. */
    public void getCustomerInfo() {
        if (!AppContext.isLogin()) {
            return;
        }
        // The customer id is turned into a string and sent as both arguments.
        String id = "" + AppContext.userInfo.getCustomerId();
        ApiClient.getInstance().getCustomerInfo(id, id, new RequestCallback(mContext, false) {
            @Override
            public void onResult(ResponseData response) {
                // Merges the response into the current user: the user is turned into a JSON tree
                // and each top-level field of the response adds or overwrites its key. For user
                // {"a":1,"b":2} and response {"b":3} the stored user becomes {"a":1,"b":3}, so
                // fields the response lacks keep their old values.
                JsonObject user = JsonUtils.getGson().toJsonTree(AppContext.userInfo).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(response.getResult()).getAsJsonObject().entrySet()) {
                    user.add(e.getKey(), e.getValue());
                }
                PreferenceUtils.putString(mContext, "USER_INFO", user.toString());
                // Reloaded after the write so the in-memory user matches the merged one just
                // stored.
                AppContext.initUserInfo();
            }

            @Override
            public void onFailure(ResponseData response) {
            }
        });
    }

    /** Fetches the customer's member code and posts it (CustomerCodeBean) to the code screens. */
    public void getCustomerCode() {
        if (!AppContext.isLogin()) {
            return;
        }
        ApiClient.getInstance().getCustomerCode(AppContext.userInfo.getCustomerId(), new RequestCallback(mContext, false) {
            @Override
            public void onResult(ResponseData response) {
                // The result is parsed into CustomerCodeBean and posted on the default bus; any
                // screen subscribed to that type receives it.
                EventBus.getDefault().post(JsonUtils.getGson().fromJson(response.getResult(), CustomerCodeBean.class));
            }

            @Override
            public void onFailure(ResponseData response) {
            }
        });
    }
}
