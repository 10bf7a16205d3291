package app.zalletix.model.modelWork.storeService;

import app.zalletix.api.ApiClient;

import com.u1city.module.common.RequestCallback;

/** What the page after paying for a service shows. */
public class ServiceSuccessModel {

    public void getPayServiceSuccessInfo(String manageAssignedId, RequestCallback cb) {
        ApiClient.getInstance().getPayServiceSuccessInfo(manageAssignedId, cb);
    }
}
