/*
 * Forwards store and customer requests to ApiClient, always adding the current customer id from
 * AppContext.userInfo as the first argument and returning results only through the caller's
 * ResponseCallback.
 */
package app.zalletix.model.modelWork.store;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;

import com.u1city.module.common.ResponseCallback;

public class StoreWork {
    public void fetchCustomerStores(String customerId, ResponseCallback handle) {
        // The business id also comes from userInfo and the customerId argument is sent third;
        // userInfo must be set before any of these calls.
        ApiClient.getInstance().getCustomerStores(String.valueOf(AppContext.userInfo.getCustomerId()), AppContext.userInfo.getBusinessId(), customerId, handle);
    }

    public void fetchBusinessStores(String storeState, ResponseCallback handle) {
        ApiClient.getInstance().getBusinessStores(String.valueOf(AppContext.userInfo.getCustomerId()), AppContext.userInfo.getBusinessId(), storeState, handle);
    }


    public void fetchCustomerInfo(String customerId, ResponseCallback handle) {
        ApiClient.getInstance().getCustomerInfo(String.valueOf(AppContext.userInfo.getCustomerId()), customerId, handle);
    }


    public void querySwitchableStores(String searchKey, ResponseCallback handle) {
        ApiClient.getInstance().getSwitchableStores(String.valueOf(AppContext.userInfo.getCustomerId()), searchKey, handle);
    }


    public void submitStoreSwitch(String storeId, ResponseCallback handle) {
        ApiClient.getInstance().changeStore(String.valueOf(AppContext.userInfo.getCustomerId()), storeId, handle);
    }
}
