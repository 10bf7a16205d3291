/*
 * Drives the address-detail screen by subscribing to the injected model's Observables. Work runs
 * on the IO scheduler and results come back on the Android main thread. Area loading and image
 * upload report success, or a bare error with no details, to the view. Address submission wraps
 * the request in startLoading and stopLoading, so the indicator clears on both outcomes. Each
 * upload's file name is built from the user's mobile number, the current time in milliseconds, and
 * a suffix chosen by postFlag.
 */
package app.zalletix.presenter.customer;

import android.graphics.Bitmap;

import app.zalletix.core.AppContext;

import com.u1city.module.common.ResponseData;

import java.util.Date;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddressDetailPresenter implements AddressDetailContract.Presenter {
    AddressDetailContract.View view;
    AddressDetailContract.Model model;

    /**
     * These are the postFlag values that postImage recognises; any other value selects the generic
     * photo suffix.
     */
    private static final int idCardPositive = 1;
    private static final int idCardNegative = 0;

    public AddressDetailPresenter(AddressDetailContract.View view, AddressDetailContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void start() {

    }

    @Override
    public void getAreaList() {
        model.getAreaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The raw area string from the model is passed through unparsed.
                        view.getAreaListSuccess(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is ignored, so the view cannot distinguish an empty area
                        // store from any other failure.
                        view.getAreaListError();
                    }
                });
    }

    @Override
    public void submitDeliveryDetail(String custmomerId, String customerName, String customerMobile, String provinceCode, String cityCode, String districtCode, String customerAddress, String address, String contactIdNo, String idPic1, String idPic2, String provinceName, String cityName, String districtName, String t1, String v1, String chooseAddress, double longitude, double latitude, String identificationCard) {
        // Loading starts before subscription, and both callbacks below stop it before notifying
        // the view.
        view.startLoading();
        // The view must already be attached, because it supplies the Context and save button that
        // the model call needs.
        model.submitDeliveryDetail(view.getContext(), view.getSaveBtn(), custmomerId, customerName, customerMobile, provinceCode, cityCode, districtCode, customerAddress, address, contactIdNo, idPic1, idPic2, provinceName, cityName, districtName, t1, v1, chooseAddress, longitude, latitude, identificationCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData>() {
                    @Override
                    public void call(ResponseData response) {
                        view.stopLoading();
                        view.submitDeliveryDetailSuccess(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.stopLoading();
                        // The message is whatever the model set: a fixed text for error codes, or
                        // the server message for failures.
                        view.submitDeliveryDetailError(throwable.getMessage());
                    }
                });
    }


    @Override
    public void postImage(final Bitmap bitmap, int postFlag) {
        String fileName;

        // Example: postFlag 1 yields <mobile>_<millis>_idCard_positivephoto.jpg, postFlag 0 yields
        // the negativephoto suffix, and postFlag 2 falls through to _idCard_photo.jpg.
        if (postFlag == idCardPositive) {
            // new Date().getTime() gives epoch milliseconds, so two uploads of the same side get
            // distinct names unless they happen within the same millisecond.
            fileName = AppContext.userInfo.getMobile() + "_" + new Date().getTime() + "_idCard_positivephoto.jpg";

        } else if (postFlag == idCardNegative) {
            fileName = AppContext.userInfo.getMobile() + "_" + new Date().getTime() + "_idCard_negativephoto.jpg";

        } else {
            fileName = AppContext.userInfo.getMobile() + "_" + new Date().getTime() + "_idCard_photo.jpg";
        }

        view.startLoading();
        model.postImage(view.getContext(), bitmap, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {
                        // The bitmap that was uploaded is handed back together with the server's
                        // JSON reply.
                        view.postImageSuccess(jsonObject, bitmap);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is discarded, so postImageError receives no message.
                        view.postImageError();
                    }
                });
    }

}
