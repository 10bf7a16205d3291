/*
 * Fills the tab with two groups: the goods classes, one tappable line each, and below them the
 * goods of the chosen class. load requests the class tree and adds a line per class whose tap
 * calls showClass with that class's id. It then shows the first class's goods. showClass requests
 * the first page of a class and hands its item list to the shared goods group.
 */
package app.zalletix.view.product.productMenu;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.model.modelWork.productList.ProductListModelWork;
import app.zalletix.view.homepage.newmain.TabFragment;

import com.u1city.module.common.ResponseData;
import com.u1city.module.common.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Goods tab by goods class: the class tree, and the goods of the class picked (the first at start).
 */
public class GoodsClassFragment extends TabFragment {
    /**
     * Created in load and reused by showClass for every class request.
     */
    private ProductListModelWork work;
    /**
     * Shared by every showClass answer, so taps on different classes all render into this group.
     */
    private LinearLayout goods;

    @Override
    protected void load() {
        work = ProductListModelWork.create(getActivity());
        final LinearLayout classes = group();
        goods = group();
        work.requestGoodsClass(new ResultCallback(getActivity(), false, false) {
            @Override
            public void onSuccess(ResponseData response) throws Exception {
                // The class list arrives as a JSON string under "classList"; parse errors leave
                // through onSuccess's throws clause.
                JSONArray array = new JSONArray(response.getStringValue("classList"));
                for (int i = 0; i < array.length(); i++) {
                    // Final so each line's click listener keeps its own class object.
                    final JSONObject c = array.getJSONObject(i);
                    line(classes, c.optString("className"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showClass(c.optInt("classId"));
                        }
                    });
                }
                // An empty class list shows no goods at all.
                if (array.length() > 0) {
                    showClass(array.getJSONObject(0).optInt("classId"));
                }
            }
        });
    }

    private void showClass(int classId) {
        // Always asks for page 1; there is no further paging here.
        work.requestGoodsClassPage(classId, 1, new ResultCallback(getActivity(), false, false) {
            @Override
            public void onSuccess(ResponseData response) {
                items(goods, response.getStringValue("itemList"));
            }
        });
    }
}
