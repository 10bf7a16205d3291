/*
 * Backs the refund application screen by loading existing refund details and submitting a new or
 * modified refund through ServiceRefundModel. Its StandardCallback handlers are built with the
 * stored Context. Refund details are parsed into ServiceRefundInfoBean and shown with
 * showRefundInfo, whichever lookup was used. Both submissions report success with
 * submitRefundSuccess.
 */
package app.zalletix.presenter.storeService;

import android.content.Context;

import app.zalletix.contract.storeService.ServiceRefundApplyContract;
import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;
import app.zalletix.model.modelWork.storeService.ServiceRefundModel;

import com.u1city.androidframe.utils.json.GsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

/**
 * Unlike the BaseRxPresenter-based presenters here, it holds its own view reference, fixed at
 * construction and never detached.
 */
public class ServiceRefundApplyPresenter implements ServiceRefundApplyContract.Presenter {

    private ServiceRefundApplyContract.View view;
    private ServiceRefundModel model;
    private Context context;

    public ServiceRefundApplyPresenter(ServiceRefundApplyContract.View view, Context context) {
        this.view = view;
        model = new ServiceRefundModel();
        this.context = context;
    }

    @Override
    public void getServiceRefundInfoByOrderId(String orderId, String customerId) {
        // Looks up refund info for an order and customer; the response is parsed without an
        // isSuccess check.
        model.getServiceRefundInfoByOrderId(orderId, customerId, new StandardCallback(context, true) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                ServiceRefundInfoBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceRefundInfoBean.class);
                view.showRefundInfo(result);
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

    @Override
    public void getServiceRefundInfoByMoneyId(String moneyId) {
        // Looks up an existing refund by its moneyId, and the result feeds the same showRefundInfo
        // as the order lookup.
        model.getServiceRefundInfoByMoneyId(moneyId, new StandardCallback(context, true) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                ServiceRefundInfoBean result = GsonHelper.getGson().fromJson(responseBean.getResult(), ServiceRefundInfoBean.class);
                view.showRefundInfo(result);
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

    @Override
    public void submitApplyServiceRefund(String orderId, String customerId, String customerName, String reason, String reasonId, String money, String contactNumber, String contactUsername, String availableBalance) {
        // All nine arguments are passed on unchanged in the same order, with availableBalance
        // last. The modify path below takes a moneyId instead of orderId and has no
        // availableBalance.
        model.submitApplyServiceRefund(orderId, customerId, customerName, reason, reasonId, money, contactNumber, contactUsername, availableBalance, new StandardCallback(context, true) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                view.submitRefundSuccess();
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

    @Override
    public void submitModifyServiceRefund(String moneyId, String customerId, String customerName, String reason, String reasonId, String money, String contactNumber, String contactUsername) {
        model.submitModifyServiceRefund(moneyId, customerId, customerName, reason, reasonId, money, contactNumber, contactUsername, new StandardCallback(context, true) {
            @Override
            public void onResult(ResponseData responseBean) throws Exception {
                // Like the apply path, success is reported without an isSuccess check on the
                // response.
                view.submitRefundSuccess();
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

}
