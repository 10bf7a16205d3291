/*
 * Requests the customer category list for the current customer; of the method's arguments only
 * instanceId is sent, as a string next to the customer id.
 */
package app.zalletix.model.modelWork.productList.produceArea.category;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;

import com.u1city.module.common.ResultCallback;

public class CategoryCustomerModel implements CategoryBaseModel {

    @Override
    public void requestCategoryList(int instanceId, int resultId, String name, ResultCallback callback) {
        ApiClient.getInstance().getCustomerCategoryList(AppContext.userInfo.getCustomerId() + "", instanceId + "", callback);
    }
}
