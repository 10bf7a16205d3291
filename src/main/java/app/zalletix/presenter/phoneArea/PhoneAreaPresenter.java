/*
 * Requests the phone area codes for a contact through PhoneAreaModel. It hands the parsed
 * PhoneAreaCodeBean, or a bare failure, straight to the view. Like PhoneAreaCodeTypePresenter, it
 * works through a RequestCallback rather than an Observable.
 */
package app.zalletix.presenter.phoneArea;

import android.content.Context;

import app.zalletix.contract.phoneArea.PhoneAreaContract;
import app.zalletix.model.javabean.PhoneAreaCodeBean;
import app.zalletix.model.modelWork.phoneArea.PhoneAreaModel;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.RequestCallback;

public class PhoneAreaPresenter implements PhoneAreaContract.Presenter {
    private PhoneAreaContract.View view;
    private PhoneAreaModel model;
    private Context context;

    public PhoneAreaPresenter(Context context, PhoneAreaContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new PhoneAreaModel();
    }

    @Override
    public void getPhoneArea(String contact) {
        // The stored context and the flag true configure the callback. Only success and error
        // codes are handled here, so a failure response follows RequestCallback's own onFailure.
        model.getPhoneArea(contact, new RequestCallback(context, true) {
            @Override
            public void onResult(ResponseData response) throws Exception {
                // If parsing throws, the exception leaves onResult and getPhoneAreaSuccess is not
                // called.
                PhoneAreaCodeBean bean = JsonHelper.getInstance().fromJson(response.getResult(), PhoneAreaCodeBean.class);
                view.getPhoneAreaSuccess(bean);
            }

            @Override
            public void onError(int errorCode) {
                // The error code is dropped; getPhoneAreaFail takes no arguments.
                view.getPhoneAreaFail();
            }
        });
    }
}
