package app.zalletix.view.product.productMenu.takeAwayProduce;

import app.zalletix.model.modelWork.productList.produceArea.category.CategoryBaseModel;
import app.zalletix.model.modelWork.productList.produceArea.category.CategoryStoreModel;
import app.zalletix.view.product.productMenu.GoodsFragment;

/**
 * Goods tab of a take-away shop: the store's own categories.
 */
public class TakeAwayGoodsFragment extends GoodsFragment {
    @Override
    protected CategoryBaseModel categoryModel() {
        return new CategoryStoreModel();
    }
}
