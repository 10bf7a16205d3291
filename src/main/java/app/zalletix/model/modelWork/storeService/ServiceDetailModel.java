/*
 * Two thin wrappers over the shared ApiClient: one loads a service's detail, the other submits its
 * collect state. Both return nothing and answer through the given callback.
 */
package app.zalletix.model.modelWork.storeService;

import app.zalletix.api.ApiClient;

import com.u1city.module.common.RequestCallback;

/** Service detail and collecting a service. */
public class ServiceDetailModel {

    public void getServiceDetailInfo(String sId, String shopId, String customerId, String userId, RequestCallback cb) {
        ApiClient.getInstance().getServiceDetailInfo(sId, shopId, customerId, userId, cb);
    }

    public void submitCollectState(String customerId, String shopId, String id, RequestCallback cb) {
        ApiClient.getInstance().submitServiceCollectState(customerId, shopId, id, cb);
    }
}
