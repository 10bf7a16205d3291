/*
 * Adapts the scan-to-buy API calls of ApiClient into RxJava Observables. These cover listing
 * stores for an item, listing regions for a city and phone code, fetching purchase statistics,
 * finding goods by bar code, loading an item's SKU information and adding an item to the shopping
 * cart. Each method builds its Observable through ObservableHelper.create with the caller's
 * context, sends one request when subscribed, parses the result JSON into the matching bean and
 * emits it once before completing. Errors reach the subscriber as a Throwable whose message is
 * either the numeric error code or the server's message, after the base ApiCallback failure
 * handling has run.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.api.ObservableHelper;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.AddShopCartBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.javabean.scan.StatisticsBean;

import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ApiCallback;
import com.u1city.module.common.ResponseData;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class ScanBuyModel implements ScanBuyContract.Model{
    @Override
    public Observable<ShopListBean> getScanPurchaseStoreList(final Context context, final String customerId, final String itemId, final String stockType, final String regionCode, final String packageId) {
        // Each subscription runs this body and sends its own request.
        return ObservableHelper.create(context, new Observable.OnSubscribe<ShopListBean>() {
            @Override
            public void call(Subscriber<? super ShopListBean> subscriber) {
                // Only this request builds its ApiCallback from the context alone; the other five
                // pass true and false as extra arguments.
                ApiClient.getInstance().getScanPurchaseStoreList(customerId, itemId, stockType, regionCode, packageId, new ApiCallback(context) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        // The result JSON is mapped onto ShopListBean; if fromJson throws, the
                        // exception propagates out of onResult through its throws clause and
                        // nothing is emitted here.
                        ShopListBean bean=JsonHelper.getInstance().fromJson(response.getResult(), ShopListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Unlike the recharge models, errors here are plain Throwable rather than
                        // Exception; the message is still the code as text, e.g. 500 gives "500".
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // super.onFailure runs first, so the base failure handling happens before
                        // the subscriber is told.
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<RegionListBean> getRegionListByCityPhoneCode(final Context context, final String cityId, final String phoneCode) {
        return ObservableHelper.create(context, new Observable.OnSubscribe<RegionListBean>() {
            @Override
            public void call(Subscriber<? super RegionListBean> subscriber) {
                // cityId and phoneCode are forwarded unchanged, and all regions come back in one
                // RegionListBean rather than one emission per region.
                ApiClient.getInstance().getRegionListByCityPhoneCode(cityId,phoneCode,new ApiCallback(context,true,false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        RegionListBean bean=JsonHelper.getInstance().fromJson(response.getResult(),RegionListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<StatisticsBean> getScanPurchaseStatistics(final Context context, final String customerId, final String storeId) {
        return ObservableHelper.create(context, new Observable.OnSubscribe<StatisticsBean>() {
            @Override
            public void call(Subscriber<? super StatisticsBean> subscriber) {
                // Statistics are requested for a single customer and store pair.
                ApiClient.getInstance().getScanPurchaseStatistics(customerId, storeId, new ApiCallback(context, true, false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        StatisticsBean bean = JsonHelper.getInstance().fromJson(response.getResult(), StatisticsBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Region and bar code are forwarded as given, and all matches arrive together in a single
     * GoodsListByBarCodeBean emission.
     */
    @Override
    public Observable<GoodsListByBarCodeBean> getItemListByBarCode(final Context context, final String customerId,  final String regionCode,final String barCode) {
        return ObservableHelper.create(context, new Observable.OnSubscribe<GoodsListByBarCodeBean>() {
            @Override
            public void call(Subscriber<? super GoodsListByBarCodeBean> subscriber) {
                ApiClient.getInstance().getItemListByBarCode(customerId,regionCode,barCode,new ApiCallback(context,true,false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        GoodsListByBarCodeBean bean=JsonHelper.getInstance().fromJson(response.getResult(), GoodsListByBarCodeBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<ProSkuInfoBean> getItemSkuInfo(final Context context, final String customerId, final String itemId,final String stockType, final String regionCode, final String packageId, final String scanPurchaseStoreId, final String barCode) {
        return ObservableHelper.create(context, new Observable.OnSubscribe<ProSkuInfoBean>() {
            @Override
            public void call(Subscriber<? super ProSkuInfoBean> subscriber) {
                // Unlike the other calls, this one sends its arguments as a map. The map is built
                // inside call, so each subscription gets a new one holding the values captured
                // when getItemSkuInfo was invoked.
                HashMap<String,Object> params=new HashMap<>();
                // The keys are fixed request parameter names; HashMap accepts null values, so a
                // null argument is still put under its key.
                params.put("CustomerId",customerId);
                params.put("ItemId",itemId);
                params.put("StockType",stockType);
                params.put("RegionCode",regionCode);
                params.put("PackageId",packageId);
                params.put("ScanPurchaseStoreId",scanPurchaseStoreId);
                params.put("BarCode",barCode);
                ApiClient.getInstance().getItemSkuInfo(params, new ApiCallback(context,true,false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        ProSkuInfoBean bean=JsonHelper.getInstance().fromJson(response.getResult(),ProSkuInfoBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<AddShopCartBean> addShoppingCart(final Context context, final String customerId, final String itemId, final String stockType, final String regionCode, final String packageId, final String scanPurchaseStoreId, final String barCode, final String quantity, final String shopId, final String shopCartRemark) {
        return ObservableHelper.create(context, new Observable.OnSubscribe<AddShopCartBean>() {

            @Override
            public void call(Subscriber<? super AddShopCartBean> subscriber) {
                // All ten values are Strings passed by position, so swapping two of them, such as
                // quantity and shopId, still compiles but sends each value as the wrong parameter.
                ApiClient.getInstance().addShoppingCart(customerId, itemId, stockType, regionCode, packageId, scanPurchaseStoreId, barCode, quantity, shopId, shopCartRemark, new ApiCallback(context,true,false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        // The returned AddShopCartBean is emitted once; subscribing again sends
                        // the add-to-cart request again.
                        AddShopCartBean bean=JsonHelper.getInstance().fromJson(response.getResult(), AddShopCartBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        super.onFailure(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }
}
