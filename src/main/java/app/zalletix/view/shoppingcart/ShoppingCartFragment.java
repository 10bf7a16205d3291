/*
 * Shows CartManager's cart in the tab and redraws it when a count event of type 21 arrives. The
 * fragment is on the EventBus from onCreate to onDestroy. load builds the group, draws what
 * CartManager holds now and asks it to refresh. The count line's tap clears the cart and fetches
 * it again.
 */
package app.zalletix.view.shoppingcart;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.center.CartManager;
import app.zalletix.view.homepage.newmain.TabFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cart tab: the count and lines of CartManager's cart, redrawn on each change; a tap on the
 * count fetches the cart anew.
 */
public class ShoppingCartFragment extends TabFragment {
    private LinearLayout cart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void load() {
        cart = group();
        show();
        CartManager.getInstance().refreshCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartNumEvent event) {
        // Only type 21 redraws. The check skips events that arrive before load created the group
        // or after the fragment is detached, and equals copes with a missing or non-Integer type.
        if (isAdded() && cart != null && Integer.valueOf(21).equals(event.getData().get("eventType"))) {
            show();
        }
    }

    private void show() {
        CartManager manager = CartManager.getInstance();
        // The items are passed as the toString of the manager's item collection.
        items(cart, manager.getItems().toString());
        line(cart, getString(R.string.main_cart_count, manager.getCount()), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart is cleared before it is fetched again.
                CartManager.getInstance().clearCart();
                CartManager.getInstance().refreshCart();
            }
        });
    }
}
