/*
 * Loads the information shown after a service is paid for, identified by manageAssignedId, and
 * passes the parsed ServiceSuccessInfoBean to the view. The view reference doubles as the loading
 * host when it is a BaseActivity, and other view types get no loading indicator.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.contract.storeService.ServiceSubscribeSuccessContract;
import app.zalletix.model.javabean.storeService.ServiceSuccessInfoBean;
import app.zalletix.model.modelWork.storeService.ServiceSuccessModel;

import com.u1city.androidframe.utils.json.GsonHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

public class ServiceSubscribeSuccessPresenter implements ServiceSubscribeSuccessContract.Presenter {

    private Context context;
    private ServiceSubscribeSuccessContract.View view;
    private ServiceSuccessModel model;

    public ServiceSubscribeSuccessPresenter(Context context, ServiceSubscribeSuccessContract.View view) {
        this.context = context;
        this.view = view;
        model = new ServiceSuccessModel();
    }

    @Override
    public void getPayServiceSuccessInfo(String manageAssignedId) {
        // The same instanceof check guards both start and stop, so loading is started and stopped
        // on the same activity, or not at all.
        if (view instanceof BaseActivity) {
            ((BaseActivity) view).startLoading();
        }
        model.getPayServiceSuccessInfo(manageAssignedId, new StandardCallback(context) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                // Loading stops before the isSuccess check, so it ends even when the response is
                // not a success and nothing is shown.
                if (view instanceof BaseActivity) {
                    ((BaseActivity) view).stopLoading();
                }

                if (responseBean.isSuccess()) {
                    ServiceSuccessInfoBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceSuccessInfoBean.class);
                    view.showServiceInfo(result);
                }
            }

            @Override
            public void onError(int statusCode) {
                if (view instanceof BaseActivity) {
                    ((BaseActivity) view).stopLoading();
                }
            }
        });
    }
}
