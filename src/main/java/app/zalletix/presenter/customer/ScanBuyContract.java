/*
 * Declares the view and model sides of the scan-to-buy screen; it declares no presenter interface.
 * The model exposes six Observable operations: statistics, nearby store lists, SKU lookup by
 * barcode, adding to the cart, goods lists by barcode, and region lookup by city code and phone
 * number. Each takes a Context first. The view, an MvpView, receives ShopListBean, ProSkuInfoBean,
 * GoodsListByBarCodeBean and RegionListBean results through dedicated methods. It also exposes
 * scanner start and stop hooks, a cart refresh, and navigation and dialog triggers.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.AddShopCartBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanBuyZipBean;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.javabean.scan.StatisticsBean;
import app.zalletix.model.javabean.shoppingCart.DisableGoodsBean;
import app.zalletix.view.customer.scanbuy.ScanBuyAnim;

import com.u1city.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface ScanBuyContract {

    interface View extends MvpView {
        /**
         * showZipData and showCartListData both take ScanBuyZipBean.
         */
        void showZipData(ScanBuyZipBean bean);

        void startScanView();

        void stopScanView();

        void showSkuInfoData(ProSkuInfoBean bean);

        void showAnim(ScanBuyAnim scanBuyAnim);

        void showShopListData(ShopListBean bean);

        void showCartListData(ScanBuyZipBean bean);

        void showCartGoodsByBardCodeData(GoodsListByBarCodeBean bean);

        /**
         * This is declared on the view, not the model, and takes an item id and a SKU id as
         * Strings.
         */
        void getGoodsSku(String itemId, String skuId);

        void refreshCartList();

        void setRegionData(RegionListBean regionBean);

        void toOrderCheckPage();

        /**
         * Receives a DisableGoodsBean to describe the goods status in a dialog.
         */
        void showCheckGoodsStatusDialog(DisableGoodsBean disableGoodsBean);

        void showNoStoreByNearDialog();
    }

    interface Model {
        /**
         * Only longitude is passed here; the other location-based calls take latitude as well.
         */
        Observable<StatisticsBean> getScanPurchaseStatistics(Context context, String customerId, String longitude);

        /**
         * Location values are Strings throughout this model, unlike the double coordinates in
         * address submission.
         */
        Observable<ShopListBean> getScanPurchaseStoreList(Context context, String customerId, String storeId, String longitude, String latitude, String describe);

        /**
         * Takes two shop ids, current and bridge, along with the scanned barcode and a pageType.
         */
        Observable<ProSkuInfoBean> getItemSkuInfo(Context context, String customerId, String longitude, String latitude, String currentShopId, String bridgeShopId, String barCode, String pageType);

        /**
         * Every argument is a String, including qty and step, so any numeric conversion happens
         * outside this interface.
         */
        Observable<AddShopCartBean> addShoppingCart(Context context, String bridgeShopId, String currentShopId, String qty, String skuId, String type, String mealId, String longitude, String latitude, String customerId, String step);

        Observable<GoodsListByBarCodeBean> getItemListByBarCode(Context context, String customerId, String bridgeShopId, String barCode);

        /**
         * Regions are looked up from a city code together with a phone number.
         */
        Observable<RegionListBean> getRegionListByCityPhoneCode(Context context, String cityCode, String cellPhone);
    }
}
