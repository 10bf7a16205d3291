package app.zalletix.view.shoppingcart;

import java.util.HashMap;
import java.util.Map;

/**
 * Cart news for the main screen: eventType 21 sets the badge to cartNum, 22 goes to the first
 * tab, 23 asks the shop for the count again.
 */
public class CartNumEvent {
    private final Map<String, Object> data = new HashMap<>();

    public CartNumEvent(int eventType, String cartNum) {
        data.put("eventType", eventType);
        data.put("cartNum", cartNum);
    }

    public Map<String, Object> getData() {
        return data;
    }
}
