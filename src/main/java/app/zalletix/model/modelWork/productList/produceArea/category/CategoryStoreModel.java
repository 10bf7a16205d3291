/*
 * Requests the store category list for the current customer; of the method's arguments only
 * businessId is sent, passed after the callback in the call.
 */
package app.zalletix.model.modelWork.productList.produceArea.category;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;

import com.u1city.module.common.ResultCallback;

public class CategoryStoreModel implements CategoryBaseModel {

    @Override
    public void requestCategoryList(int storeId, int resultId, String businessId, ResultCallback callback) {
        ApiClient.getInstance().getStoreCategoryList(AppContext.userInfo.getCustomerId() + "", callback, businessId);
    }

}
