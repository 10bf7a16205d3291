/*
 * Declares the model side of a custom page: Rx streams for the template tab list and the
 * customer's layout type, and callback-style requests for the stores a customer may switch to,
 * submitting a store switch and the default delivery.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;

import app.zalletix.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;

import com.u1city.module.common.ResponseCallback;

import rx.Observable;

/**
 * A custom page's template, layout type and store settings.
 */
public interface CustomPageContract {
    interface Model {
        Observable<TemplateTabListBean> getTemplateTabList(Context context, String storeId, String templateId, int type);

        /**
         * CustomPageFragment passes its page kind as layoutId and 0 as customerType.
         */
        Observable<CustomerLayoutTypeBean> getCustomerLayoutType(Context context, int layoutId, int customerType);

        void getEnableSwitchStoreList(String customerId, String storeId, String userId, ResponseCallback handle);

        void submitSwitchStore(String customerId, ResponseCallback handle);

        void getDefaultDelivery(ResponseCallback handle);
    }
}
