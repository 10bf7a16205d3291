/*
 * Holds one shared copy of the cart's lines and count. refreshCart empties the cart for a
 * logged-out user; otherwise it asks ApiClient for the cart and stores cartList and cartNum from
 * the answer. Both paths go through set, which replaces list and count together and posts a
 * CartNumEvent with code 21 and the count as text. A failed fetch changes nothing and posts no
 * event, so the last values stay.
 */
package app.zalletix.center;

import app.zalletix.api.ApiClient;
import app.zalletix.core.App;
import app.zalletix.core.AppContext;
import app.zalletix.view.shoppingcart.CartNumEvent;

import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseData;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The customer's cart as last fetched. Each change posts a CartNumEvent 21 with the count.
 */
public class CartManager {
    private static final CartManager INSTANCE = new CartManager();
    private JSONArray items = new JSONArray();
    private int count;

    public static CartManager getInstance() {
        return INSTANCE;
    }

    /** Fetches the cart (a logged-out customer has an empty one). */
    public void refreshCart() {
        if (!AppContext.isLogin()) {
            clearCart();
            return;
        }
        ApiClient.getInstance().getShoppingCartList(AppContext.userInfo.getCustomerId(), new RequestCallback(App.getContext(), false) {
            @Override
            public void onResult(ResponseData response) {
                // A missing cartList is stored as an empty array; the cast requires the response's
                // data to be a JSONObject.
                JSONArray list = ((JSONObject) response.getData()).optJSONArray("cartList");
                set(list == null ? new JSONArray() : list, response.getIntValue("cartNum"));
            }

            @Override
            public void onFailure(ResponseData response) {
            }
        });
    }

    /** Forgets the fetched cart. */
    public void clearCart() {
        set(new JSONArray(), 0);
    }

    public int getCount() {
        return count;
    }

    /** The cart lines, e.g. {"title":"...","quantity":2,"price":"9.90"}. */
    public JSONArray getItems() {
        return items;
    }

    /**
     * The list and count are replaced together. An empty cart posts "0", and count 3 posts "3".
     */
    private void set(JSONArray items, int count) {
        this.items = items;
        this.count = count;
        EventBus.getDefault().post(new CartNumEvent(21, "" + count));
    }
}
