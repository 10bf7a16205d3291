/*
 * Fills the tab with a group of categories and a group of goods. load fetches the category list
 * from the model chosen by categoryModel and turns each category into a tappable line. Alongside
 * that request, and without waiting for it, it shows the goods for category id 0. showCategory
 * loads products for one category and renders them into the goods group, or draws a single failure
 * line if the request errors.
 */
package app.zalletix.view.product.productMenu;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.core.AppContext;
import app.zalletix.model.modelWork.productList.ProductListModelWork;
import app.zalletix.model.modelWork.productList.produceArea.category.CategoryAllModel;
import app.zalletix.model.modelWork.productList.produceArea.category.CategoryBaseModel;
import app.zalletix.view.homepage.newmain.TabFragment;

import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Goods tab by category: the categories of {@link #categoryModel()}, and the goods list of the
 * category picked (all goods at start).
 */
public class GoodsFragment extends TabFragment {
    private ProductListModelWork work;
    private LinearLayout goods;

    /**
     * Subclasses override this to take categories from another source; it is called once per load.
     */
    protected CategoryBaseModel categoryModel() {
        return new CategoryAllModel();
    }

    @Override
    protected void load() {
        work = ProductListModelWork.create(getActivity());
        final LinearLayout categories = group();
        goods = group();
        // The store id is converted to an int for the request, while the business id is passed as
        // stored.
        categoryModel().requestCategoryList(NumberUtils.toInt(AppContext.userInfo.getStoreId()), 0,
                AppContext.userInfo.getBusinessId(), new ResultCallback(getActivity(), false, false) {
                    @Override
                    public void onSuccess(ResponseData response) throws Exception {
                        // Categories arrive as a JSON string under "categoryList", and each
                        // becomes one line in the categories group.
                        JSONArray array = new JSONArray(response.getStringValue("categoryList"));
                        for (int i = 0; i < array.length(); i++) {
                            // Final so each line's listener captures its own category.
                            final JSONObject c = array.getJSONObject(i);
                            line(categories, c.optString("categoryName"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showCategory(c.optInt("categoryId"));
                                }
                            });
                        }
                    }
                });
        // Runs right after the category request is sent, so the goods of id 0 load alongside the
        // category list.
        showCategory(0);
    }

    private void showCategory(int classId) {
        // Every argument except the category id is fixed, so each tap asks for the same slice of
        // the chosen category.
        work.loadProductList(0, 1, 20, classId, 0, "", "", "", 0).subscribe(new Action1<String>() {
            @Override
            public void call(String json) {
                // The raw JSON string goes straight to items for rendering.
                items(goods, json);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // The error can arrive after the fragment is detached, when getString would throw,
                // so nothing is drawn then.
                if (isAdded()) {
                    // Clears earlier goods so the failure line stands alone; that line has no
                    // click listener.
                    goods.removeAllViews();
                    line(goods, getString(R.string.customer_load_fail), null);
                }
            }
        });
    }
}
