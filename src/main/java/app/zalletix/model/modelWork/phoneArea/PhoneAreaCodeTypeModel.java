/*
 * Model side of the phone area code type contract: it passes the contact and callback unchanged to
 * the shared ApiClient, and the answer comes back only through that callback.
 */
package app.zalletix.model.modelWork.phoneArea;

import app.zalletix.api.ApiClient;
import app.zalletix.contract.phoneArea.PhoneAreaCodeTypeContract;

import com.u1city.module.common.RequestCallback;

/** The phone area code type. */
public class PhoneAreaCodeTypeModel implements PhoneAreaCodeTypeContract.Work {
    @Override
    public void getPhoneAreaCodeType(String contact, RequestCallback handler) {
        ApiClient.getInstance().getPhoneAreaCodeType(contact, handler);
    }
}
