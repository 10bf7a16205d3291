/*
 * Passes the tag and callback unchanged to the shared ApiClient's area code request; the list
 * arrives only through the callback.
 */
package app.zalletix.model.modelWork.phoneArea;

import app.zalletix.api.ApiClient;
import app.zalletix.contract.phoneArea.PhoneAreaContract;

import com.u1city.module.common.RequestCallback;

/** International phone area codes. */
public class PhoneAreaModel implements PhoneAreaContract.Work {
    @Override
    public void getPhoneArea(String tag, RequestCallback handler) {
        ApiClient.getInstance().getPhoneArea(tag, handler);
    }
}
