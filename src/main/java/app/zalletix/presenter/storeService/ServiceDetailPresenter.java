/*
 * Presents a store service's detail page and its collect toggle, forwarding both requests to
 * ServiceDetailModel. Each request uses a StandardCallback handler that reports back to the
 * attached view. Detail responses are parsed from JSON into ServiceDetailBean. A failure can
 * trigger a fail state, a shop-switch prompt, or both.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.contract.storeService.ServiceDetailContract;
import app.zalletix.model.javabean.storeService.ServiceDetailBean;
import app.zalletix.model.modelWork.storeService.ServiceDetailModel;

import com.u1city.androidframe.framework.v1.support.base.BaseRxPresenter;
import com.u1city.androidframe.utils.json.GsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

public class ServiceDetailPresenter extends BaseRxPresenter<ServiceDetailContract.View> implements ServiceDetailContract.Presenter {

    private Context context;
    private ServiceDetailModel model;

    public ServiceDetailPresenter(Context context) {
        super(context);
        this.context = context;
        model = new ServiceDetailModel();
    }

    @Override
    public void getServiceDetailInfo(String sId, String shopId, String customerId, String userId) {
        model.getServiceDetailInfo(sId, shopId, customerId, userId, new StandardCallback(context, true, false) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                ServiceDetailBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceDetailBean.class);
                // getView() is read when the response arrives, so the view must still be attached
                // at that point.
                getView().showServiceDetailInfoSucess(result);
            }

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onFailure(ResponseData responseBean) {
                super.onFailure(responseBean);
                // The two checks are independent ifs, not an else chain. A response that is a
                // failure code and also carries code "002" calls both showServiceDetailInfoFail
                // and showSwitchShop.
                if (responseBean.isFailureCode()) {
                    getView().showServiceDetailInfoFail();
                }
                if (responseBean.getCode().equals("002")) {//切换服务店铺
                    getView().showSwitchShop(responseBean);
                }
            }
        });
    }

    @Override
    public void submitCollectState(String customerId, String shopId, String id) {
        // Success is reported only when isSuccess is true, and transport errors call
        // collectStateFail. onFailure is left to StandardCallback's default handling, so a server
        // failure produces no collect callback on the view.
        model.submitCollectState(customerId, shopId, id, new StandardCallback(context) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                if (responseBean.isSuccess()) {
                    getView().collectStateSuccess();
                }
            }

            @Override
            public void onError(int statusCode) {
                getView().collectStateFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
