/*
 * Looks up goods by a typed bar code in one store and adds them to the cart. A find tap loads
 * goods for the code through ScanBuyModel, shows the first item, then loads its SKU, whose stock
 * decides whether the add button is enabled. An add tap sends that SKU with the stored store and
 * bar code, shows the new cart count and refreshes the shared cart. Every request goes through
 * load, which shows a failure's message in the result view; the other contract callbacks do
 * nothing here.
 */
package app.zalletix.view.customer.scanbuy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CartManager;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.scan.AddShopCartBean;
import app.zalletix.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ScanBuyZipBean;
import app.zalletix.model.javabean.scan.ShopListBean;
import app.zalletix.model.javabean.shoppingCart.DisableGoodsBean;
import app.zalletix.presenter.customer.ScanBuyContract;
import app.zalletix.presenter.customer.ScanBuyModel;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

import rx.Observable;
import rx.functions.Action1;

/**
 * Scan-to-buy in a store ("storeId", "storeName"; the user's store when missing): the bar code is
 * typed in place of the camera; goods by bar code, then the SKU, then add to cart.
 */
public class ScanEatActivity extends BaseActivity implements ScanBuyContract.View, View.OnClickListener {
    private ScanBuyModel model = new ScanBuyModel();
    /**
     * Falls back to the user's store in initView when the extra is missing or empty, and is sent
     * with every request.
     */
    private String storeId;
    /**
     * The code of the last find tap, reused by the SKU and add requests so they match the goods
     * shown.
     */
    private String barCode;
    /**
     * Null until a SKU answer arrives; the add branch of onClick does nothing while it is null.
     */
    private ProSkuInfoBean skuInfo;
    private EditText barCodeView;
    private TextView resultView;
    private View addView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_scan_eat, 0);
    }

    @Override
    public void initView() {
        storeId = getIntent().getStringExtra("storeId");
        if (StringUtils.isEmpty(storeId)) {
            storeId = AppContext.userInfo.getStoreId();
        }
        StringUtils.setText((TextView) findViewById(R.id.scan_store), getIntent().getStringExtra("storeName"));
        barCodeView = (EditText) findViewById(R.id.scan_bar_code);
        resultView = (TextView) findViewById(R.id.scan_result);
        addView = findViewById(R.id.scan_add);
        findViewById(R.id.scan_find).setOnClickListener(this);
        addView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        startScanView();
    }

    private String customerId() {
        return String.valueOf(AppContext.userInfo.getCustomerId());
    }

    /** Delivers the answer to show; a failure's message is shown in the result. */
    private <T> void load(Observable<T> observable, Action1<T> show) {
        // An error handler is passed to subscribe, so a failure shows its message instead of
        // raising OnErrorNotImplementedException.
        observable.subscribe(show, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                resultView.setText(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.scan_find) {
            barCode = barCodeView.getText().toString().trim();
            // A new search clears the previous SKU and disables add, so goods from an earlier code
            // cannot be added under the new one.
            skuInfo = null;
            addView.setEnabled(false);
            // An empty code sends no request and leaves add disabled.
            if (!barCode.isEmpty()) {
                load(model.getItemListByBarCode(this, customerId(), storeId, barCode), new Action1<GoodsListByBarCodeBean>() {
                    @Override
                    public void call(GoodsListByBarCodeBean bean) {
                        showCartGoodsByBardCodeData(bean);
                    }
                });
            }
        } else if (skuInfo != null) {
            // Reached for any click that is not find, which is the add button, and only once a SKU
            // has been loaded.
            load(model.addShoppingCart(this, customerId(), skuInfo.getItemId(), "", "", "", storeId, barCode, "1", storeId, ""),
                    new Action1<AddShopCartBean>() {
                        @Override
                        public void call(AddShopCartBean bean) {
                            resultView.setText(getString(R.string.scan_added, bean.getCartNum()));
                            refreshCartList();
                        }
                    });
        }
    }

    @Override
    public void showCartGoodsByBardCodeData(GoodsListByBarCodeBean bean) {
        // A null bean, a null list or an empty list all show the no-goods text.
        if (bean == null || bean.getItemList() == null || bean.getItemList().isEmpty()) {
            resultView.setText(R.string.scan_no_goods);
            return;
        }
        // Only the first matching item is shown and priced.
        GoodsListByBarCodeBean.Item goods = bean.getItemList().get(0);
        resultView.setText(goods.getTitle());
        getGoodsSku(goods.getItemId(), null);
    }

    @Override
    public void getGoodsSku(String itemId, String skuId) {
        // The skuId argument is unused; the SKU is requested by item id, store and the stored bar
        // code.
        load(model.getItemSkuInfo(this, customerId(), itemId, "", "", "", storeId, barCode), new Action1<ProSkuInfoBean>() {
            @Override
            public void call(ProSkuInfoBean bean) {
                showSkuInfoData(bean);
            }
        });
    }

    @Override
    public void showSkuInfoData(ProSkuInfoBean bean) {
        skuInfo = bean;
        resultView.setText(bean.getTitle() + "  ¥" + bean.getPrice());
        // A stock of zero or less keeps add disabled.
        addView.setEnabled(bean.getStock() > 0);
    }

    @Override
    public void refreshCartList() {
        CartManager.getInstance().refreshCart();
    }

    @Override
    public void startScanView() {
        // Starting the scan on this screen means giving the bar code field focus.
        barCodeView.requestFocus();
    }

    // The camera, store list, regions and order check are not part of this screen.
    @Override
    public void stopScanView() {
    }

    @Override
    public void showAnim(ScanBuyAnim scanBuyAnim) {
    }

    @Override
    public void showZipData(ScanBuyZipBean bean) {
    }

    @Override
    public void showShopListData(ShopListBean bean) {
    }

    @Override
    public void showCartListData(ScanBuyZipBean bean) {
    }

    @Override
    public void setRegionData(RegionListBean regionBean) {
    }

    @Override
    public void toOrderCheckPage() {
    }

    @Override
    public void showCheckGoodsStatusDialog(DisableGoodsBean disableGoodsBean) {
    }

    @Override
    public void showNoStoreByNearDialog() {
    }
}
