/*
 * Requests phone area code types for a contact through PhoneAreaCodeTypeModel. It reports the
 * parsed PhoneAreaCodeTypeBean, or a failure, directly to the view. This presenter uses a
 * RequestCallback rather than an Observable, so no scheduler or lifecycle binding is applied here.
 */
package app.zalletix.presenter.phoneArea;

import android.content.Context;

import app.zalletix.contract.phoneArea.PhoneAreaCodeTypeContract;
import app.zalletix.model.javabean.PhoneAreaCodeTypeBean;
import app.zalletix.model.modelWork.phoneArea.PhoneAreaCodeTypeModel;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.RequestCallback;

public class PhoneAreaCodeTypePresenter implements PhoneAreaCodeTypeContract.Presenter {

    private PhoneAreaCodeTypeContract.View view;
    private PhoneAreaCodeTypeModel model;
    private Context context;

    public PhoneAreaCodeTypePresenter(Context context, PhoneAreaCodeTypeContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new PhoneAreaCodeTypeModel();
    }

    @Override
    public void getPhoneAreaCodeType(String contact) {
        // The callback is built with the stored context and the flag true. Only onResult and
        // onError are overridden, so the view's fail method is reached only through onError.
        model.getPhoneAreaCodeType(contact, new RequestCallback(context, true) {
            @Override
            public void onResult(ResponseData response) throws Exception {
                // A JSON parse exception leaves onResult before getPhoneAreaCodeTypeSuccess is
                // called, and it does not reach getPhoneAreaCodeTypeFail either.
                PhoneAreaCodeTypeBean bean = JsonHelper.getInstance().fromJson(response.getResult(), PhoneAreaCodeTypeBean.class);
                view.getPhoneAreaCodeTypeSuccess(bean);
            }

            @Override
            public void onError(int errorCode) {
                // The error code is not passed on; the view only learns that the request failed.
                view.getPhoneAreaCodeTypeFail();
            }
        });
    }
}
