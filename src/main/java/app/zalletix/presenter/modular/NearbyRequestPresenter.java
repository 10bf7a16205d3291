/*
 * Forwards a nearby search to ApiClient, turning the type and coordinates into strings by
 * concatenation, so latitude 30.5 is sent as "30.5". Results go to the caller's callback.
 */
package app.zalletix.presenter.modular;

import app.zalletix.api.ApiClient;

import com.u1city.module.common.StandardCallback;

public class NearbyRequestPresenter {
    public void requestNearby(int nearbyType, String key, double latitude, double longitude, String city,
                              int pageIndex, int pageSize, StandardCallback requestHandle) {
        ApiClient.getInstance().requestNearby("" + nearbyType,
                key, "" + latitude, "" + longitude, city, pageIndex, pageSize, requestHandle);
    }
}
