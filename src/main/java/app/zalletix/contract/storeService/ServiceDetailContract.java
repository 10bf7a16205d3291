package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.ServiceDetailBean;

import com.u1city.androidframe.framework.v1.support.MvpView;
import com.u1city.module.common.ResponseData;

/** A store service's detail and its collected state. */
public interface ServiceDetailContract {

    interface View extends MvpView {
        void showServiceDetailInfoSucess(ServiceDetailBean detail);

        /** The failure code ("001") came back. */
        void showServiceDetailInfoFail();

        /** "002": the service belongs to another shop. */
        void showSwitchShop(ResponseData switchShopBean);

        void collectStateSuccess();

        void collectStateFail();
    }

    interface Presenter {
        void getServiceDetailInfo(String sId, String shopId, String customerId, String userId);

        void submitCollectState(String customerId, String shopId, String id);
    }
}
