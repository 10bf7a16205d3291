package app.zalletix.model.modelWork.productList.produceArea.category;

import com.u1city.module.common.ResultCallback;

/**
 * Fetches one kind of goods category list (all, brand, customer's, store's); each kind reads the
 * arguments it needs.
 */
public interface CategoryBaseModel {
    void requestCategoryList(int instanceId, int resultId, String businessId, ResultCallback callback);
}
