/*
 * Issues product-list network requests for the current customer. The category tree and paged
 * category goods go straight to a caller's callback. Product and brand lists are wrapped as RxJava
 * Observables that emit one raw JSON string and complete, or fail with the response code. Each
 * request reads the customer id from AppContext.userInfo, which must already be set.
 * loadProductList also records the response's total, title and shopping-cart flag in fields that
 * the getters expose, so those values always belong to the most recent successful product-list
 * response on this instance.
 */
package app.zalletix.model.modelWork.productList;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;

import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.ResultCallback;

import rx.Observable;
import rx.Subscriber;

/**
 * 分类商品列表
 */
public class ProductListModelWork {

    private static final String TAG = "GoodsClassModelWork";
    private Context context;
    /**
     * Written only inside loadProductList's success callback; zero until the first successful
     * response, and title and isShowShoppingCart stay null until then.
     */
    private int total;
    private String title;
    private String isShowShoppingCart;

    private ProductListModelWork(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a separate instance, so the recorded total and title are never shared
     * between callers.
     */
    public static ProductListModelWork create(Context context){
        return new ProductListModelWork(context);
    }

    /**
     * 获取商品类目树
     */
    public void requestGoodsClass(ResultCallback callback) {
        ApiClient.getInstance().getGoodsClassTree("" + AppContext.userInfo.getCustomerId(), "0", callback);
    }

    /**
     * 分页获取商品数据
     *
     * @param classId
     * @param pageIndex
     * @param callback
     */
    public void requestGoodsClassPage(int classId, int pageIndex, ResultCallback callback) {
        // The numeric ids are turned into strings by concatenation, e.g. classId 12 and pageIndex
        // 3 are sent as "12" and "3".
        ApiClient.getInstance().getGoodsClassPage("" + AppContext.userInfo.getCustomerId(), "" + classId, "" + pageIndex, callback);
    }

    /**
     * 获取商品列表
     *
     * @param developHelpType
     * @param pageIndex
     * @param pazeSize
     * @param classId
     * @param sortingType
     * @param sortingRule
     * @param goodsName
     * @param brandId
     * @param tagId
     */
    public Observable<String> loadProductList(int developHelpType, int pageIndex, int pazeSize, final int classId, final int sortingType, final String sortingRule, String goodsName, String brandId,int tagId) {
        // Observable.create is lazy: no request is sent until someone subscribes, and each new
        // subscription sends its own request.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                ResultCallback callback = new ResultCallback(context,false,false) {
                    @Override
                    public void onSuccess(ResponseData responseData) throws Exception {
                        // The fields are written before onNext, so a subscriber that reads
                        // getTotal or getTitle inside onNext already sees this response's values.
                        total = responseData.getInt("total");
                        title = responseData.getString("title");
                        isShowShoppingCart = responseData.getString("isShowShoppingCart");

                        // A developHelpType of 0 selects the localItems field of the response; any
                        // other value selects itemList.
                        if (developHelpType == 0){
                            subscriber.onNext(responseData.getString("localItems"));
                        }else {
                            subscriber.onNext(responseData.getString("itemList"));
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(int code) {
                        // The error message is the numeric code as text, e.g. code 404 gives an
                        // Exception whose message is "404".
                        subscriber.onError(new Exception(String.valueOf(code)));
                    }
                };
                ApiClient.getInstance().getProductList("" + AppContext.userInfo.getCustomerId(), AppContext.userInfo.getGuiderId(),
                        brandId, pageIndex, pazeSize, classId, sortingType, sortingRule, goodsName, tagId,callback);
            }
        });
    }

    /**
     * 获取品牌列表
     */
    public Observable<String> loadBrandList() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                ResultCallback callback = new ResultCallback(context) {
                    @Override
                    public void onSuccess(ResponseData responseData) throws Exception {
                        // Emits the brandList field as an unparsed JSON string for the caller to
                        // decode; the recorded total and title are not touched.
                        subscriber.onNext(responseData.getString("brandList"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(int code) {
                        subscriber.onError(new Exception(String.valueOf(code)));
                    }
                };
                ApiClient.getInstance().getBrandList("" + AppContext.userInfo.getCustomerId(), "0", callback);
            }
        });
    }

    public Observable<String> loadBrands( String isHot, String keyword){

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                ResultCallback callback = new ResultCallback(context) {
                    @Override
                    public void onSuccess(ResponseData responseData) throws Exception {
                        subscriber.onNext(responseData.getString("brandList"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(int code) {
                        subscriber.onError(new Exception(String.valueOf(code)));
                    }
                };
                // Here the customer id is passed without string conversion, together with the hot
                // flag and the search keyword.
                ApiClient.getInstance().searchBrandList(AppContext.userInfo.getCustomerId(), isHot, keyword,callback);
            }
        });
    }

    public int getTotal() {
        return total;
    }

    public String getTitle() {
        return title;
    }

    public int getShowShoppingCart() {
        // Reflects the last successful loadProductList; before one arrives the string is still
        // null, and converting a null or non-numeric string is left to NumberUtils.toInt with 0 as
        // its first argument.
        return NumberUtils.toInt(0, isShowShoppingCart);
    }

}
