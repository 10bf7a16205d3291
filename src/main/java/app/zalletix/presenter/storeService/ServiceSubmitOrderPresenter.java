/*
 * Runs the service booking flow through ServiceSubmitModel: loading the service person list for a
 * chosen date and start time, running the order check for a time range, and submitting the order.
 * Each step uses a StandardCallback that reports to the attached view. The list and check requests
 * show loading, while submitOrder uses its own callback flags and makes no loading calls. Server
 * failures on submit and check are sorted by response code into view prompts such as switching
 * shop. Unmatched submit failures fall back to submitOrderFail.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.contract.storeService.ServiceSubmitOrderContract;
import app.zalletix.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.model.modelWork.storeService.ServiceSubmitModel;

import com.u1city.androidframe.framework.v1.support.base.BaseRxPresenter;
import com.u1city.androidframe.utils.json.GsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

public class ServiceSubmitOrderPresenter extends BaseRxPresenter<ServiceSubmitOrderContract.View> implements ServiceSubmitOrderContract.Presenter{

    private ServiceSubmitModel model;
    private Context context;

    public ServiceSubmitOrderPresenter(Context context) {
        super(context);
        this.context = context;
        model = new ServiceSubmitModel();
    }

    @Override
    public void submitOrder(String customerId, String shopId, String sId, String date, String beginTime, String endTime,
                            String number, String peopleId, String remark, String contact, String contactPhone) {
        // The result is parsed into ServiceOrderBean only when isSuccess is true. Transport errors
        // go to submitOrderFail, the same as unmatched failure codes.
        model.submitOrder(customerId, shopId, sId, date, beginTime, endTime, number, peopleId, remark, contact, contactPhone, new StandardCallback(context, false, false) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                if (responseBean.isSuccess()) {
                    ServiceOrderBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceOrderBean.class);
                    // getView() is read when the response arrives, so the view must still be
                    // attached at that point.
                    getView().submitOrderSuccess(result);
                }
            }

            @Override
            public void onError(int statusCode) {
                getView().submitOrderFail();
            }

            @Override
            public void onFailure(ResponseData responseBean) {
                // The branches are checked in order and only one runs: the failure-code flag
                // first, then codes "002", "003" and "005". Other codes report submitOrderFail.
                // super.onFailure is not called here.
                if (responseBean.isFailureCode()) {
                    //切换店铺
                    getView().showSwitchShop(responseBean);
                } else if (responseBean.getCode().equals("002")) {//已订过该服务
                    getView().showPeopleAlreadyReserve(responseBean);
                } else if (responseBean.getCode().equals("003")) {//该时间段人数限制
                    getView().showPeopleNumNotEnough(responseBean);
                } else if (responseBean.getCode().equals("005")) {
                    getView().showWaitPayDialog(responseBean);
                } else {
                    getView().submitOrderFail();
                }
            }
        });
    }


    @Override
    public void getServicePersonList(String customerId, String shopId, String sId, String date, String beginTime) {
        // Every startLoading here is matched by stopLoading in onResult, onError and onFailure.
        getView().startLoading();
        model.getServicePersonList(customerId, shopId, sId, date, beginTime, new StandardCallback(context, true) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                // Loading stops before the JSON is parsed, so the indicator is cleared even if
                // parsing throws.
                getView().stopLoading();
                ServicePersonLisBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServicePersonLisBean.class);
                getView().showServicePersonList(result);
            }

            @Override
            public void onError(int statusCode) {
                getView().stopLoading();
            }

            @Override
            public void onFailure(ResponseData responseBean) {
                // The default failure handling runs first, then loading stops. This is the only
                // failure handler in the file that calls super.
                super.onFailure(responseBean);
                getView().stopLoading();
            }
        });
    }

    @Override
    public void submitServiceOrderCheck(String customerId, String shopId, String sId, String date, String beginTime, String endTime) {
        getView().startLoading();
        model.submitServiceOrderCheck(customerId, shopId, sId, date, beginTime, endTime, new StandardCallback(context, true) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                // As with the person list, loading stops before parsing, and the parsed
                // ServiceOrderCheckBean goes to subscribeResult.
                getView().stopLoading();
                ServiceOrderCheckBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceOrderCheckBean.class);
                getView().subscribeResult(result);
            }

            @Override
            public void onError(int statusCode) {
                getView().stopLoading();
            }

            @Override
            public void onFailure(ResponseData responseBean) {
                // Loading stops for every failure, but only a failure-code response reaches the
                // view, through showSwitchShop; other failures produce no view call.
                getView().stopLoading();
                if (responseBean.isFailureCode()) {
                    getView().showSwitchShop(responseBean);
                }
            }
        });
    }

    @Override
    public void destroy() {

    }



}
