/*
 * Supplies the address-editing screen with three Observables: locally stored area data, submission
 * of a delivery address, and an image upload. Area data is read through AppUtils without a
 * request, and the stream fails when that data is empty. The other two bridge ApiClient callbacks
 * into the subscriber and emit the raw ResponseData or JSONObject, not a parsed bean. Error texts
 * are fixed messages, except for server failures on submission, which carry the response's own
 * message.
 */
package app.zalletix.presenter.customer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.zalletix.api.ApiClient;
import app.zalletix.utils.AppUtils;

import com.android.volley.VolleyError;
import com.u1city.androidframe.common.image.BitmapUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.RequestCallback;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class AddressDetailModel implements AddressDetailContract.Model {

    @Override
    public Observable<String> getAreaList() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The read happens inside call, so it runs on whatever scheduler the subscriber
                // chose; AddressDetailPresenter uses Schedulers.io().
                String data = AppUtils.readAreaData();
                // An empty result, as judged by StringUtils.isEmpty, ends the stream with an error
                // and emits no item.
                if (StringUtils.isEmpty(data)) {
                    subscriber.onError(new Exception("地址库为空"));
                } else {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                }
            }
        });
    }


    @Override
    public Observable<ResponseData> submitDeliveryDetail(final Context context, final View saveBtn, final String custmomerId, final String customerName, final String customerMobile, final String provinceCode, final String cityCode, final String districtCode, final String customerAddress, final String address, final String contactIdNo, final String idPic1, final String idPic2, final String provinceName, final String cityName, final String districtName, final String t1, final String v1, final String chooseAddress, final double longitude, final double latitude, final String identificationCard) {
        return Observable.create(new Observable.OnSubscribe<ResponseData>() {
            @Override
            public void call(final Subscriber<? super ResponseData> subscriber) {
                // Forwards every address field in the order received, then appends two fixed 0
                // arguments after identificationCard. Longitude and latitude stay doubles here.
                ApiClient.getInstance().submitDeliveryDetail(custmomerId, customerName, customerMobile, provinceCode, cityCode, districtCode, customerAddress, address, contactIdNo, idPic1, idPic2, provinceName, cityName, districtName, t1, v1, chooseAddress, longitude, latitude, identificationCard, 0, 0, new RequestCallback(context) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        // The whole ResponseData is emitted unparsed, so reading its contents is
                        // left to the view's submitDeliveryDetailError and
                        // submitDeliveryDetailSuccess handlers.
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Every error code maps to one fixed message, so the actual code is not
                        // reported to the subscriber.
                        subscriber.onError(new Exception("服务器开小差了"));
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        // Server-side failures keep the server's own message, which
                        // AddressDetailPresenter passes to submitDeliveryDetailError.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<JSONObject> postImage(final Context context, final Bitmap bitmap, final String fileName) {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                // The bitmap is compressed with BitmapUtils.compress using the argument 70 before
                // upload. JsonCallback delivers either the JSON response or a VolleyError.
                ApiClient.getInstance().uploadImage(BitmapUtils.compress(bitmap, 70), fileName, new JsonCallback(context) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // The VolleyError's details are dropped; the subscriber only ever gets the
                        // single fixed upload-failure text.
                        subscriber.onError(new Exception("上传失败，请重试"));
                    }
                });
            }
        });
    }
}
