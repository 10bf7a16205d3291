/*
 * Contract for the screen shown after a store service is paid: the presenter takes an order id,
 * Work fetches through a RequestCallback, and the View shows a ServiceSuccessInfoBean.
 */
package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.ServiceSuccessInfoBean;

import com.u1city.module.common.RequestCallback;

public class ServiceSubscribeSuccessContract {
    public interface View {

        void showServiceInfo(ServiceSuccessInfoBean info);

    }


    public interface Work {

        void getPayServiceSuccessInfo(String orderId, RequestCallback handler);


    }

    public interface Presenter {

        /**
         * 获取服务成功后信息
         */
        void getPayServiceSuccessInfo(String orderId);

    }
}
