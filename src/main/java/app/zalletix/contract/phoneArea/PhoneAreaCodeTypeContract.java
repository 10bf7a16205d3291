/*
 * Declares the three roles of the phone area code type lookup: a presenter taking the contact, a
 * work call taking the contact and a RequestCallback, and a view told of success with a bean or of
 * failure.
 */
package app.zalletix.contract.phoneArea;

import app.zalletix.model.javabean.PhoneAreaCodeTypeBean;

import com.u1city.module.common.RequestCallback;

public class PhoneAreaCodeTypeContract {
    public interface View {
        void getPhoneAreaCodeTypeSuccess(PhoneAreaCodeTypeBean bean);

        void getPhoneAreaCodeTypeFail();
    }

    public interface Work {
        void getPhoneAreaCodeType(String contact, RequestCallback handler);
    }

    public interface Presenter {
        void getPhoneAreaCodeType(String contact);
    }
}
