/*
 * Splits the address form into view, presenter and model, which pair up: each presenter request
 * has a model Observable and a success and an error callback on the view, with startLoading and
 * stopLoading for the busy state. The model's submit takes the view's context and save button as
 * well as the presenter's fields. The model's upload takes a file name where the presenter takes a
 * postFlag.
 */
package app.zalletix.presenter.customer;

import android.content.Context;
import android.graphics.Bitmap;

import com.u1city.module.common.ResponseData;

import org.json.JSONObject;

import rx.Observable;

/** Delivery address form: local area data, submit, ID photo upload. */
public interface AddressDetailContract {
    interface View {
        Context getContext();

        android.view.View getSaveBtn();

        void startLoading();

        void stopLoading();

        /**
         * Gets the area data as one string, the same type that the model's getAreaList emits.
         */
        void getAreaListSuccess(String areaData);

        void getAreaListError();

        void submitDeliveryDetailSuccess(ResponseData response);

        void submitDeliveryDetailError(String message);

        /**
         * Gets the upload answer together with the bitmap that was sent.
         */
        void postImageSuccess(JSONObject response, Bitmap bitmap);

        void postImageError();
    }

    interface Presenter {
        void start();

        void getAreaList();

        void submitDeliveryDetail(String custmomerId, String customerName, String customerMobile, String provinceCode, String cityCode, String districtCode, String customerAddress, String address, String contactIdNo, String idPic1, String idPic2, String provinceName, String cityName, String districtName, String t1, String v1, String chooseAddress, double longitude, double latitude, String identificationCard);

        /** postFlag: 1 front side, 0 back side, else a plain ID photo. */
        void postImage(Bitmap bitmap, int postFlag);
    }

    interface Model {
        Observable<String> getAreaList();

        Observable<ResponseData> submitDeliveryDetail(Context context, android.view.View saveBtn, String custmomerId, String customerName, String customerMobile, String provinceCode, String cityCode, String districtCode, String customerAddress, String address, String contactIdNo, String idPic1, String idPic2, String provinceName, String cityName, String districtName, String t1, String v1, String chooseAddress, double longitude, double latitude, String identificationCard);

        Observable<JSONObject> postImage(Context context, Bitmap bitmap, String fileName);
    }
}
