/*
 * Turns each shop call into a form-encoded Volley POST and puts it on one shared request queue.
 * The named methods pass alternating key/value arguments to post, which folds them into a map.
 * postMap turns every value into text, calls the callback's onStart when on the main thread, and
 * wraps the form in a StringRequest whose getParams returns it. send then turns off caching,
 * allows a single 10-second attempt and adds the request to the lazily built queue. uploadImage
 * skips the form path and sends raw JPEG bytes, with the file name in the query string. In every
 * request the callback object is both the success listener and the error listener.
 */
package app.zalletix.api;

import android.net.Uri;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.RequestCallback;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.core.App;

/**
 * The shop API. Each method POSTs its parameters as a form (keys = parameter names) to
 * {@code <base>/<method>}; the answer goes to the callback on the main thread. The base URL is the
 * system property {@code zalletix.api}, else the string resource {@code api_base_url}.
 */
public class ApiClient {
    /**
     * Kept in a static field, so every caller shares one client and, through it, one request
     * queue.
     */
    private static ApiClient instance;
    /**
     * Built on first use by queue() rather than in the constructor, so no Volley queue exists
     * until the first request is sent.
     */
    private RequestQueue queue;

    /**
     * Synchronized so that two threads calling for the first time at once cannot each build their
     * own instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Synchronized like getInstance; the queue is built once from App.getContext() and every later
     * call returns that same queue.
     */
    private synchronized RequestQueue queue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(App.getContext());
        }
        return queue;
    }

    /**
     * Reads the system property on every call, so a change takes effect with the next request. An
     * unset or empty property falls back to the api_base_url resource. A slash is added only when
     * the base lacks one. For example, a base ending in "/api" and method "getX" give
     * ".../api/getX", and a base already ending in "/api/" gives the same.
     */
    private static String url(String method) {
        String base = System.getProperty("zalletix.api");
        if (base == null || base.isEmpty()) {
            base = App.getContext().getString(R.string.api_base_url);
        }
        return (base.endsWith("/") ? base : base + "/") + method;
    }

    /**
     * Every request passes through here. Caching is turned off, so each call goes to the network
     * instead of being answered from Volley's cache. DefaultRetryPolicy(10000, 0, 1) means a 10000
     * ms timeout, zero retries and a backoff multiplier of 1, so a slow answer reaches the
     * callback as an error after about 10 seconds.
     */
    private void send(Request<?> request) {
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
        queue().add(request);
    }

    /**
     * Pairs the arguments as key, value, key, value. The loop stops when fewer than two remain, so
     * a trailing key without a value is dropped. Keys are cast to String, so a non-string in a key
     * position throws ClassCastException before anything is sent. A repeated key keeps its last
     * value. With no pairs at all, as in getAllAreas, the form is empty.
     */
    private void post(String method, RequestCallback cb, Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        postMap(method, cb, params);
    }

    /**
     * Copies the values into a fresh String map, so changes the caller makes to params after this
     * call do not alter what is sent. A null value becomes an empty string and any other value
     * goes through String.valueOf; for example, int 20 gives "20" and double 31.5 gives "31.5".
     */
    private void postMap(String method, RequestCallback cb, Map<String, ?> params) {
        final Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            form.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        // onStart is called only when this runs on the main looper; from any other thread the
        // request is still sent, but without that call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cb.onStart();
        }
        // The anonymous subclass hands the prepared form to Volley through getParams, and Volley
        // encodes it as the POST body. cb is passed twice, as the response listener and as the
        // error listener.
        send(new StringRequest(Request.Method.POST, url(method), cb, cb) {
            @Override
            protected Map<String, String> getParams() {
                return form;
            }
        });
    }

    /** POSTs the image bytes as the body (image/jpeg), fileName as a query parameter. */
    public void uploadImage(final byte[] image, String fileName, JsonCallback cb) {
        // Builds on the same URL as url() and adds the file name as an encoded query parameter, so
        // "a b.jpg" becomes fileName=a%20b.jpg. Unlike postMap, this path never calls onStart.
        String url = Uri.parse(url("uploadImage")).buildUpon().appendQueryParameter("fileName", fileName).build().toString();
        send(new StringRequest(Request.Method.POST, url, cb, cb) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return image;
            }

            @Override
            public String getBodyContentType() {
                return "image/jpeg";
            }
        });
    }

    public void getTemplateTabList(String storeId, String templateId, int type, RequestCallback cb) {
        // type is an int and goes out as its decimal text, e.g. 2 becomes "2".
        post("getTemplateTabList", cb, "storeId", storeId, "templateId", templateId, "type", type);
    }

    public void getCustomerLayoutType(String layoutId, RequestCallback cb) {
        post("getCustomerLayoutType", cb, "layoutId", layoutId);
    }

    public void getEnableSwitchStoreList(String customerId, String storeId, String userId, RequestCallback cb) {
        post("getEnableSwitchStoreList", cb, "customerId", customerId, "storeId", storeId, "userId", userId);
    }

    public void submitSwitchStore(String customerId, RequestCallback cb) {
        post("submitSwitchStore", cb, "customerId", customerId);
    }

    /**
     * customerId, pageIndex and pageSize are all ints, so all three are sent as decimal text;
     * customerId 1024 becomes "1024".
     */
    public void getDefaultDelivery(int customerId, int pageIndex, int pageSize, RequestCallback cb) {
        post("getDefaultDelivery", cb, "customerId", customerId, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getCustomerHome(String templateId, String customType, String latitude, String longitude, String title, int pageIndex, int types, RequestCallback cb) {
        // Sends seven fields. latitude and longitude arrive as strings and are passed unchanged,
        // and a null title is sent as an empty field rather than being left out.
        post("getCustomerHome", cb, "templateId", templateId, "customType", customType, "latitude", latitude, "longitude", longitude, "title", title, "pageIndex", pageIndex, "types", types);
    }

    public void getOrderDetail(String orderId, String businessId, RequestCallback cb) {
        post("getOrderDetail", cb, "orderId", orderId, "businessId", businessId);
    }

    public void getScanPurchaseCode(String orderId, RequestCallback cb) {
        post("getScanPurchaseCode", cb, "orderId", orderId);
    }

    public void getGuiderInfo(String guiderId, String customerId, String businessId, String storeId, RequestCallback cb) {
        post("getGuiderInfo", cb, "guiderId", guiderId, "customerId", customerId, "businessId", businessId, "storeId", storeId);
    }

    public void getRefundAccount(String customerId, int userChooseBankAccount, String alipayAccount, String alipayUserName, RequestCallback cb) {
        // userChooseBankAccount is an int sent as text; either alipay string becomes an empty
        // field when null.
        post("getRefundAccount", cb, "customerId", customerId, "userChooseBankAccount", userChooseBankAccount, "alipayAccount", alipayAccount, "alipayUserName", alipayUserName);
    }

    public void submitCancelOrder(int cancelOrderReasonId, String cancelOrderReason, RequestCallback cb) {
        post("submitCancelOrder", cb, "cancelOrderReasonId", cancelOrderReasonId, "cancelOrderReason", cancelOrderReason);
    }

    public void submitConfirmReceipt(String orderId, String storeId, RequestCallback cb) {
        post("submitConfirmReceipt", cb, "orderId", orderId, "storeId", storeId);
    }

    public void getCustomerStores(String loginCustomerId, String businessId, String customerId, RequestCallback cb) {
        post("getCustomerStores", cb, "loginCustomerId", loginCustomerId, "businessId", businessId, "customerId", customerId);
    }

    public void getBusinessStores(String customerId, String businessId, String storeState, RequestCallback cb) {
        post("getBusinessStores", cb, "customerId", customerId, "businessId", businessId, "storeState", storeState);
    }

    public void getCustomerInfo(String loginCustomerId, String customerId, RequestCallback cb) {
        post("getCustomerInfo", cb, "loginCustomerId", loginCustomerId, "customerId", customerId);
    }

    public void getSwitchableStores(String customerId, String searchKey, RequestCallback cb) {
        post("getSwitchableStores", cb, "customerId", customerId, "searchKey", searchKey);
    }

    public void changeStore(String customerId, String storeId, RequestCallback cb) {
        post("changeStore", cb, "customerId", customerId, "storeId", storeId);
    }

    public void getGoodsClassTree(String customerId, String parentId, RequestCallback cb) {
        post("getGoodsClassTree", cb, "customerId", customerId, "parentId", parentId);
    }

    public void getGoodsClassPage(String customerId, String classId, String pageIndex, RequestCallback cb) {
        post("getGoodsClassPage", cb, "customerId", customerId, "classId", classId, "pageIndex", pageIndex);
    }

    public void getProductList(String customerId, String guiderId, String brandId, int pageIndex, int pageSize, int classId, int sortingType, String sortingRule, String goodsName, int tagId, RequestCallback cb) {
        // Sends ten fields. The five int arguments (pageIndex, pageSize, classId, sortingType,
        // tagId) go out as decimal text, and a null string such as goodsName is sent as an empty
        // field, not omitted.
        post("getProductList", cb, "customerId", customerId, "guiderId", guiderId, "brandId", brandId, "pageIndex", pageIndex, "pageSize", pageSize, "classId", classId, "sortingType", sortingType, "sortingRule", sortingRule, "goodsName", goodsName, "tagId", tagId);
    }

    public void getBrandList(String customerId, String isHot, RequestCallback cb) {
        post("getBrandList", cb, "customerId", customerId, "isHot", isHot);
    }

    public void searchBrandList(int customerId, String isHot, String keyword, RequestCallback cb) {
        // Unlike getBrandList, customerId is an int here and is sent as its decimal text.
        post("searchBrandList", cb, "customerId", customerId, "isHot", isHot, "keyword", keyword);
    }

    public void getBrandCategoryList(String customerId, String resultId, RequestCallback cb) {
        post("getBrandCategoryList", cb, "customerId", customerId, "resultId", resultId);
    }

    public void getCustomerCategoryList(String customerId, String instanceId, RequestCallback cb) {
        post("getCustomerCategoryList", cb, "customerId", customerId, "instanceId", instanceId);
    }

    /**
     * Takes the callback before businessId, while the other methods here take it last; the form
     * still carries both customerId and businessId.
     */
    public void getStoreCategoryList(String customerId, RequestCallback cb, String businessId) {
        post("getStoreCategoryList", cb, "customerId", customerId, "businessId", businessId);
    }

    public void getAllCategoryList(String customerId, RequestCallback cb) {
        post("getAllCategoryList", cb, "customerId", customerId);
    }

    public void getConsumptionList(int customerId, int pageIndex, int pageSize, RequestCallback cb) {
        post("getConsumptionList", cb, "customerId", customerId, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getRechargeList(int customerId, int pageIndex, int pageSize, RequestCallback cb) {
        post("getRechargeList", cb, "customerId", customerId, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getAreaChildren(int parentId, RequestCallback cb) {
        post("getAreaChildren", cb, "parentId", parentId);
    }

    public void getAllAreas(RequestCallback cb) {
        // Passes no pairs, so the request body is an empty form.
        post("getAllAreas", cb);
    }

    public void submitDeliveryDetail(String custmomerId, String customerName, String customerMobile, String provinceCode, String cityCode, String districtCode, String customerAddress, String address, String contactIdNo, String idPic1, String idPic2, String provinceName, String cityName, String districtName, String t1, String v1, String chooseAddress, double longitude, double latitude, String identificationCard, int extra1, int extra2, RequestCallback cb) {
        // Sends 22 fields under keys written exactly as they appear in the call. longitude and
        // latitude are doubles turned into text by String.valueOf, so 121.47 gives "121.47".
        // extra1 and extra2 are ints and go out as decimal text.
        post("submitDeliveryDetail", cb, "custmomerId", custmomerId, "customerName", customerName, "customerMobile", customerMobile, "provinceCode", provinceCode, "cityCode", cityCode, "districtCode", districtCode, "customerAddress", customerAddress, "address", address, "contactIdNo", contactIdNo, "idPic1", idPic1, "idPic2", idPic2, "provinceName", provinceName, "cityName", cityName, "districtName", districtName, "t1", t1, "v1", v1, "chooseAddress", chooseAddress, "longitude", longitude, "latitude", latitude, "identificationCard", identificationCard, "extra1", extra1, "extra2", extra2);
    }

    public void getRechargeableCardInfo(String customerId, String cardId, String storeId, RequestCallback cb) {
        post("getRechargeableCardInfo", cb, "customerId", customerId, "cardId", cardId, "storeId", storeId);
    }

    public void submitRechargeableCardToAccountBalance(String customerId, String cardId, String storeId, RequestCallback cb) {
        post("submitRechargeableCardToAccountBalance", cb, "customerId", customerId, "cardId", cardId, "storeId", storeId);
    }

    public void getOnlineRechargeInfo(String customerId, String storeId, RequestCallback cb) {
        post("getOnlineRechargeInfo", cb, "customerId", customerId, "storeId", storeId);
    }

    public void submitPayOnlineRecharge(String customerId, String storeId, String amount, RequestCallback cb) {
        post("submitPayOnlineRecharge", cb, "customerId", customerId, "storeId", storeId, "amount", amount);
    }

    public void getRechargeSuccessInfo(String customerId, String storeId, RequestCallback cb) {
        post("getRechargeSuccessInfo", cb, "customerId", customerId, "storeId", storeId);
    }

    public void getCustomerWallet(String customerId, RequestCallback cb) {
        post("getCustomerWallet", cb, "customerId", customerId);
    }

    public void getScanPurchaseStoreList(String customerId, String itemId, String stockType, String regionCode, String packageId, RequestCallback cb) {
        post("getScanPurchaseStoreList", cb, "customerId", customerId, "itemId", itemId, "stockType", stockType, "regionCode", regionCode, "packageId", packageId);
    }

    public void getRegionListByCityPhoneCode(String cityId, String phoneCode, RequestCallback cb) {
        post("getRegionListByCityPhoneCode", cb, "cityId", cityId, "phoneCode", phoneCode);
    }

    public void getScanPurchaseStatistics(String customerId, String storeId, RequestCallback cb) {
        post("getScanPurchaseStatistics", cb, "customerId", customerId, "storeId", storeId);
    }

    public void getItemListByBarCode(String customerId, String regionCode, String barCode, RequestCallback cb) {
        post("getItemListByBarCode", cb, "customerId", customerId, "regionCode", regionCode, "barCode", barCode);
    }

    public void getItemSkuInfo(HashMap<String, ?> params, RequestCallback cb) {
        // Takes a ready map instead of pairs, so the caller chooses the keys. postMap copies the
        // map and turns each value into text, with null values as empty strings.
        postMap("getItemSkuInfo", cb, params);
    }

    public void addShoppingCart(String customerId, String itemId, String stockType, String regionCode, String packageId, String scanPurchaseStoreId, String barCode, String quantity, String shopId, String shopCartRemark, RequestCallback cb) {
        post("addShoppingCart", cb, "customerId", customerId, "itemId", itemId, "stockType", stockType, "regionCode", regionCode, "packageId", packageId, "scanPurchaseStoreId", scanPurchaseStoreId, "barCode", barCode, "quantity", quantity, "shopId", shopId, "shopCartRemark", shopCartRemark);
    }

    public void getCouponList(String customerId, String status, String pageIndex, String categoryId, String storeId, String goodsId, RequestCallback cb) {
        post("getCouponList", cb, "customerId", customerId, "status", status, "pageIndex", pageIndex, "categoryId", categoryId, "storeId", storeId, "goodsId", goodsId);
    }

    public void requestNearby(String nearbyType, String key, String latitude, String longitude, String city, int pageIndex, int pageSize, RequestCallback cb) {
        // pageIndex and pageSize are ints sent as text; latitude, longitude and city are strings
        // passed unchanged.
        post("requestNearby", cb, "nearbyType", nearbyType, "key", key, "latitude", latitude, "longitude", longitude, "city", city, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public void getExchangeRecords(int customerId, int pageIndex, RequestCallback cb) {
        post("getExchangeRecords", cb, "customerId", customerId, "pageIndex", pageIndex);
    }

    public void getCouponInfo(String couponInfoId, String customerId, RequestCallback cb) {
        post("getCouponInfo", cb, "couponInfoId", couponInfoId, "customerId", customerId);
    }

    public void exchangePoint(String couponInfoId, String customerId, RequestCallback cb) {
        post("exchangePoint", cb, "couponInfoId", couponInfoId, "customerId", customerId);
    }

    public void getPointDetailList(String customerId, String pointType, int page, String pageSize, RequestCallback cb) {
        // page is an int while pageSize is a String; both end up as text fields, so the server
        // receives the same kind of form for both.
        post("getPointDetailList", cb, "customerId", customerId, "pointType", pointType, "page", page, "pageSize", pageSize);
    }

    public void getSignPointList(int customerId, RequestCallback cb) {
        post("getSignPointList", cb, "customerId", customerId);
    }

    public void signIn(int customerId, int signType, RequestCallback cb) {
        post("signIn", cb, "customerId", customerId, "signType", signType);
    }

    public void getExchangeList(String customerId, int page, int pageSize, RequestCallback cb) {
        post("getExchangeList", cb, "customerId", customerId, "page", page, "pageSize", pageSize);
    }

    public void getTaskList(String customerId, RequestCallback cb) {
        post("getTaskList", cb, "customerId", customerId);
    }

    public void likeWebPage(int customerId, int targetId, int type, RequestCallback cb) {
        post("likeWebPage", cb, "customerId", customerId, "targetId", targetId, "type", type);
    }

    public void getCustomerServiceOrderList(String customerId, String pageIndex, String pageSize, String moneyId, RequestCallback cb) {
        post("getCustomerServiceOrderList", cb, "customerId", customerId, "pageIndex", pageIndex, "pageSize", pageSize, "moneyId", moneyId);
    }

    public void getCustomerServiceRefundList(HashMap<String, ?> params, RequestCallback cb) {
        // Same map path as getItemSkuInfo; an empty map sends an empty form.
        postMap("getCustomerServiceRefundList", cb, params);
    }

    public void getEnableReturnServiceCodeList(String customerId, String shopId, RequestCallback cb) {
        post("getEnableReturnServiceCodeList", cb, "customerId", customerId, "shopId", shopId);
    }

    public void getMyServiceDetail(String serviceId, RequestCallback cb) {
        post("getMyServiceDetail", cb, "serviceId", serviceId);
    }

    public void getServiceOrderDetail(String userId, String orderId, RequestCallback cb) {
        post("getServiceOrderDetail", cb, "userId", userId, "orderId", orderId);
    }

    public void cancelServiceOrder(String customerId, String orderId, RequestCallback cb) {
        post("cancelServiceOrder", cb, "customerId", customerId, "orderId", orderId);
    }

    public void getServiceDetailInfo(String sId, String shopId, String customerId, String userId, RequestCallback cb) {
        post("getServiceDetailInfo", cb, "sId", sId, "shopId", shopId, "customerId", customerId, "userId", userId);
    }

    public void submitServiceCollectState(String customerId, String shopId, String id, RequestCallback cb) {
        post("submitServiceCollectState", cb, "customerId", customerId, "shopId", shopId, "id", id);
    }

    public void getServiceRefundInfoByOrderId(String orderId, String customerId, RequestCallback cb) {
        post("getServiceRefundInfoByOrderId", cb, "orderId", orderId, "customerId", customerId);
    }

    public void getServiceRefundInfoByMoneyId(String moneyId, RequestCallback cb) {
        post("getServiceRefundInfoByMoneyId", cb, "moneyId", moneyId);
    }

    public void submitApplyServiceRefund(String orderId, String customerId, String customerName, String reason, String reasonId, String money,
                                         String contactNumber, String contactUsername, String availableBalance, RequestCallback cb) {
        // Sends nine fields. money and availableBalance are strings and go out exactly as the
        // caller formatted them, with no rounding done here.
        post("submitApplyServiceRefund", cb, "orderId", orderId, "customerId", customerId, "customerName", customerName, "reason", reason,
                "reasonId", reasonId, "money", money, "contactNumber", contactNumber, "contactUsername", contactUsername,
                "availableBalance", availableBalance);
    }

    public void submitModifyServiceRefund(String moneyId, String customerId, String customerName, String reason, String reasonId, String money,
                                          String contactNumber, String contactUsername, RequestCallback cb) {
        // Sends the same fields as submitApplyServiceRefund, except that moneyId takes the place
        // of orderId and availableBalance is not sent.
        post("submitModifyServiceRefund", cb, "moneyId", moneyId, "customerId", customerId, "customerName", customerName, "reason", reason,
                "reasonId", reasonId, "money", money, "contactNumber", contactNumber, "contactUsername", contactUsername);
    }

    public void submitServiceOrder(String customerId, String shopId, String sId, String date, String beginTime, String endTime, String number,
                                   String peopleId, String remark, String contact, String contactPhone, RequestCallback cb) {
        // Sends eleven fields. date, beginTime and endTime are strings, passed in whatever format
        // the caller uses.
        post("submitServiceOrder", cb, "customerId", customerId, "shopId", shopId, "sId", sId, "date", date, "beginTime", beginTime,
                "endTime", endTime, "number", number, "peopleId", peopleId, "remark", remark, "contact", contact, "contactPhone", contactPhone);
    }

    public void getServicePersonList(String customerId, String shopId, String sId, String date, String beginTime, RequestCallback cb) {
        // Sends the first five fields of submitServiceOrderCheck, without endTime.
        post("getServicePersonList", cb, "customerId", customerId, "shopId", shopId, "sId", sId, "date", date, "beginTime", beginTime);
    }

    public void submitServiceOrderCheck(String customerId, String shopId, String sId, String date, String beginTime, String endTime,
                                        RequestCallback cb) {
        // Sends the first six fields of submitServiceOrder, without number, peopleId, remark,
        // contact or contactPhone.
        post("submitServiceOrderCheck", cb, "customerId", customerId, "shopId", shopId, "sId", sId, "date", date, "beginTime", beginTime,
                "endTime", endTime);
    }

    public void getPayServiceSuccessInfo(String manageAssignedId, RequestCallback cb) {
        post("getPayServiceSuccessInfo", cb, "manageAssignedId", manageAssignedId);
    }

    public void getPhoneArea(String contact, RequestCallback cb) {
        post("getPhoneArea", cb, "contact", contact);
    }

    public void getPhoneAreaCodeType(String contact, RequestCallback cb) {
        post("getPhoneAreaCodeType", cb, "contact", contact);
    }

    public void getShoppingCartNum(int customerId, RequestCallback cb) {
        post("getShoppingCartNum", cb, "customerId", customerId);
    }

    public void getShoppingCartList(int customerId, RequestCallback cb) {
        post("getShoppingCartList", cb, "customerId", customerId);
    }

    public void getCustomerCode(int customerId, RequestCallback cb) {
        post("getCustomerCode", cb, "customerId", customerId);
    }

    public void getConstantsInfo(String businessId, String storeId, RequestCallback cb) {
        post("getConstantsInfo", cb, "businessId", businessId, "storeId", storeId);
    }

    public void getVersionInfo(String platform, int versionCode, RequestCallback cb) {
        // versionCode is an int and goes out as text, e.g. 57 becomes "57".
        post("getVersionInfo", cb, "platform", platform, "versionCode", versionCode);
    }

    public void getScanPayState(int customerId, String deviceId, RequestCallback cb) {
        post("getScanPayState", cb, "customerId", customerId, "deviceId", deviceId);
    }

    public void sendScanPayCheckCode(int customerId, String mobile, RequestCallback cb) {
        post("sendScanPayCheckCode", cb, "customerId", customerId, "mobile", mobile);
    }

    public void bindScanPayDevice(int customerId, String deviceId, String checkCode, RequestCallback cb) {
        post("bindScanPayDevice", cb, "customerId", customerId, "deviceId", deviceId, "checkCode", checkCode);
    }

    public void cancelScanPay(int customerId, RequestCallback cb) {
        post("cancelScanPay", cb, "customerId", customerId);
    }

    public void getScanPayResult(int customerId, String paymentCode, RequestCallback cb) {
        post("getScanPayResult", cb, "customerId", customerId, "paymentCode", paymentCode);
    }

    public void openScanPay(int customerId, RequestCallback cb) {
        post("openScanPay", cb, "customerId", customerId);
    }
    // end of API methods
}
