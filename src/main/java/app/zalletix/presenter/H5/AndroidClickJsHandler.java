/*
 * Bridges clicks in an embedded H5 page to native actions. The page calls clickOnAndroid with a
 * numeric tag and a params string, and the handler posts the matching action onto its Handler's
 * thread. Depending on the tag, it starts order or member payments, opens screens through
 * BadgeUtils and CenterNavigation, switches store, refreshes the cart or shares a member
 * invitation. Several branches then finish the hosting activity. Params is either a plain order
 * number or a JSON object whose expected keys differ by tag.
 */
package app.zalletix.presenter.H5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.zalletix.R;
import app.zalletix.center.BadgeUtils;
import app.zalletix.center.CartManager;
import app.zalletix.center.CenterNavigation;
import app.zalletix.center.ShareConfig;
import app.zalletix.core.AppContext;
import app.zalletix.model.modelWork.share.ShareLinkUtils;
import app.zalletix.sdk.pay.MemberPay;
import app.zalletix.sdk.pay.OrderPay;
import app.zalletix.utils.AppUtils;
import app.zalletix.view.customer.scanbuy.ScanEatActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.u1city.androidframe.common.file.ShareFileCreator;
import com.u1city.androidframe.common.file.ShareParams;
import com.u1city.androidframe.common.preference.PreferenceUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.DebugLog;

import java.io.File;

import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidClickJsHandler {

    private BaseActivity baseActivity;

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * this object; create it on the main thread so the posted actions can touch the UI.
     */
    private Handler mHandler = new Handler();


    public AndroidClickJsHandler(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * WebView invokes JavaScript-interface methods on its own background thread, which is why
     * every action is posted to mHandler rather than run here.
     */
    @JavascriptInterface
    public int clickOnAndroid(final int tag, final String params) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Tags with no case, such as 3 or anything above 17, fall to default and do
                // nothing.
                switch (tag) {
                    case 1:
                        // Tags 1 and 2 pass params as the order number, with source type 1 or 2.
                        orderPay(1, tag, params);
                        break;
                    case 2:
                        orderPay(2, tag, params);
                        break;
                    case 4:
                        baseActivity.finish();
                        break;
                    case 5:
                        // The -1 passed here is replaced inside orderPay by payType from the JSON.
                        orderPay(-1, tag, params);
                        break;
                    case 6:
                        BadgeUtils.startMain(baseActivity, params, 1, true);
                        baseActivity.finish();
                        break;
                    //点击更新购物车
                    case 7:
                        CartManager.getInstance().clearCart();
                        CartManager.getInstance().refreshCart();
                        break;
                    case 8:
                        CenterNavigation.startAddressManager(baseActivity);
                        break;
                    case 9:
                        BadgeUtils.startMain(baseActivity, params, 0, true);
                        baseActivity.finish();
                        break;

                    //跳转到指定会员店，并标记需刷新H5页面
                    case 10:
                        if (!StringUtils.isEmpty(params)) {
                            // The refresh flag is stored before parsing, so it stays set even when
                            // the JSON lacks businessId or storeId and no store switch happens.
                            PreferenceUtils.putBoolean(baseActivity, "REFRESH_WEB_VIEW", true);
                            try {
                                JSONObject postData = new JSONObject(params);
                                String businessId = postData.getString("businessId");
                                String storeId = postData.getString("storeId");
                                BadgeUtils.switchStore(baseActivity, businessId, storeId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case 11:
                        BadgeUtils.startMainTab(baseActivity, 1);
                        baseActivity.finish();
                        break;

                    case 12:
                        BadgeUtils.startCashOut(baseActivity, params);
                        break;

                    //积分乐园
                    case 13: {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在一个新的任务中启动
                        intent.setClass(baseActivity, IntegralParadiseActivity.class);
                        baseActivity.startActivity(intent);
                        break;
                    }
                    case 14:
                        goScanEatActivity(params);
                        break;
                    case 15:
                        memberOrderPay(1, tag, params);
                        break;
                    case 16:
                        memberOrderPay(2, tag, params);
                        break;
                    case 17:
                        memberShare();
                        break;
                    default:
                        break;
                }
            }
        });
        // The return value is decided at once, before the posted action runs, so it reports only
        // which tag arrived (1 for tag 10, -1 for every other tag) and never whether the action
        // succeeded.
        if (tag == 10) {
            return 1;
        }
        return -1;
    }

    /**
     * For tags 1 and 2, orderNo is the order id itself; for tag 5 it is JSON with orderNo,
     * payBusinessType and payType. An empty string starts no payment. For tag 5, a missing key
     * raises JSONException, which is caught, so no payment starts.
     */
    private void orderPay(int sourceType, int tag, String orderNo) {
        if (!StringUtils.isEmpty(orderNo)) {
            int businessType = 0;
            String orderIdList = "";
            try {
                //tag为5时参数为JSON，包含订单号、业务类型及支付类型
                if (tag == 5) {
                    JSONObject postData = new JSONObject(orderNo);
                    orderIdList = postData.getString("orderNo");
                    // Example: {"orderNo":"A1","payBusinessType":2,"payType":1} pays order A1 with
                    // business type 2 and source type 1; outside tag 5 the business type stays 0.
                    businessType = postData.getInt("payBusinessType");
                    sourceType = postData.getInt("payType");
                } else {
                    orderIdList = orderNo;
                }
                OrderPay orderPay = new OrderPay(baseActivity);
                orderPay.pay(AppContext.userInfo.getCustomerId(), 1,
                        sourceType, orderIdList, businessType, "", "", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void memberOrderPay(int sourceType, int tag, String orderNo) {
        // Params is handed over as the member order number without JSON parsing; an empty value
        // starts nothing.
        if (!StringUtils.isEmpty(orderNo)) {
            MemberPay memberPay = new MemberPay(baseActivity);
            memberPay.pay(orderNo, sourceType);
        }
    }

    private void startProductDetail(String params) {
        try {
            // optString yields an empty string for a missing itemId or storeId, so only malformed
            // JSON stops the navigation.
            JSONObject productDetail = new JSONObject(params);
            String itemId = productDetail.optString("itemId");
            String storeId = productDetail.optString("storeId");

            DebugLog.printTaggedLog("startProductDetailStoreId", "" + storeId);
            BadgeUtils.startProductDetail(baseActivity, itemId, storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //进入扫码购界面
    private void goScanEatActivity(String params) {
        try {
            JSONObject storeInfo = new JSONObject(params);
            Intent scanEatIntent = new Intent();
            // Both storeId and storeName are required; if either is missing, the JSONException
            // skips the launch and the current activity stays open.
            String storeId = storeInfo.getString("storeId");
            String storeName = storeInfo.getString("storeName");
            scanEatIntent.setClass(baseActivity, ScanEatActivity.class);
            scanEatIntent.putExtra("storeId", storeId);
            scanEatIntent.putExtra("storeName", storeName);
            baseActivity.startActivity(scanEatIntent);
            // Finishing after startActivity removes the H5 screen from the back stack, so pressing
            // back from the scan screen does not return to it.
            baseActivity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //会员分享
    private void memberShare() {
        ShareParams shareParams = new ShareParams();
        shareParams.setType(6);
        shareParams.setFileName("share_logo.jpg");
        // The member-share drawable is written as a JPEG into the file that ShareFileCreator picks
        // for share type 6.
        File shareImageFile = ShareFileCreator.createFile(baseActivity, shareParams);

        FileUtils.createOrExistsFile(shareImageFile);
        Bitmap bmp = BitmapFactory.decodeResource(baseActivity.getResources(), R.drawable.ic_member_share);
        // saved decides the share image below: the written file when true, otherwise the default
        // share image from AppContext.
        boolean saved = ImageUtils.save(bmp, shareImageFile, Bitmap.CompressFormat.JPEG);

        //会员特权分享图标
        String shareLogo = AppContext.getShareDefaultImage();

        // userInfo is initialized when null because the link built next reads its business and
        // store ids.
        if (AppContext.userInfo == null) {
            AppContext.initUserInfo();
        }
        StringBuffer sbUrl = new StringBuffer(AppContext.getH5Domain());
        // Null business or store ids become empty strings, so the query still carries both
        // parameters; the link suffix is appended after them.
        sbUrl.append(String.format("/home?tmallShopId=%s&storeId=%s&&fromType=5", StringUtils.nullToEmpty(AppContext.userInfo.getBusinessId()),
                StringUtils.nullToEmpty(AppContext.userInfo.getStoreId())))
                .append(ShareLinkUtils.getLinkSuffix());
        //分享标题
        String shareTitle = "加入【" + baseActivity.getString(R.string.app_name) + AppUtils.getBrandName() + "】，享专属会员特权";
        String shareUrl = sbUrl.toString();
        //分享描述
        String shareDesc = "开通" + AppUtils.getBrandName() + "会员，超多专属商品任君挑选，优享尊贵" + AppUtils.getBrandName() + "会员权益";
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(shareTitle);
        shareContent.setDescription(shareDesc);
        shareContent.setImage(saved ? shareImageFile.getAbsolutePath() : shareLogo);
        shareContent.setUrl(ShareLinkUtils.buildShareUrl(shareUrl));
        // The target platforms are chosen by ShareConfig from the content just built.
        ShareManager.getInstance().share(baseActivity, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
    }

    //会员卡详情页
    private void goMyCardDetail(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // getString makes storeId mandatory; without it the card detail is not opened and the
            // activity is not finished.
            String storeId = jsonObject.getString("storeId");
            BadgeUtils.startMyCardDetail(baseActivity, storeId);
            baseActivity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
