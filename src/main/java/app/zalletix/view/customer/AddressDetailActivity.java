/*
 * Collects a delivery address and two ID photos and submits them through AddressDetailPresenter.
 * initData asks the presenter for area data, and getAreaListSuccess flattens it into one spinner
 * row per province, city and district triple, kept in rows in the same order as the labels. Camera
 * results are uploaded by the presenter, and each returned picture address goes into idPics at the
 * postFlag slot. submit sends the chosen row, the text fields and both picture addresses; success
 * closes the screen with RESULT_OK, and failures show in the status line.
 */
package app.zalletix.view.customer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.customer.AreaBean;
import app.zalletix.presenter.customer.AddressDetailContract;
import app.zalletix.presenter.customer.AddressDetailModel;
import app.zalletix.presenter.customer.AddressDetailPresenter;

import com.google.gson.Gson;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ResponseData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery address form. The area spinner lists every province/city/district of the shipped area
 * data (assets/area.json: a JSON list of AreaBean.Area, each with its children). The ID photo
 * buttons take a camera picture (request code = the presenter's postFlag: 1 front, 0 back).
 */
public class AddressDetailActivity extends BaseActivity implements AddressDetailContract.View, View.OnClickListener {
    private AddressDetailPresenter presenter;
    /**
     * One entry per spinner position, each holding province, city and district in that order;
     * submit relies on the index matching the spinner position.
     */
    private final List<AreaBean.Area[]> rows = new ArrayList<>();
    /** Uploaded ID photo addresses by postFlag: [0] back, [1] front. */
    private final String[] idPics = {"", ""};
    /**
     * Set from the request code of the last accepted camera result and used as the idPics slot
     * when the upload answer arrives.
     */
    private int postFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.customer_address_detail, R.string.customer_address_detail);
    }

    @Override
    public void initData() {
        presenter = new AddressDetailPresenter(this, new AddressDetailModel());
        findViewById(R.id.address_front).setOnClickListener(this);
        findViewById(R.id.address_back).setOnClickListener(this);
        getSaveBtn().setOnClickListener(this);
        presenter.getAreaList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.address_save) {
            submit();
            return;
        }
        // Request code 1 for the front button and 0 for any other non-save view; an
        // ActivityNotFoundException, raised when no app handles image capture, is shown as a
        // toast.
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), v.getId() == R.id.address_front ? 1 : 0);
        } catch (ActivityNotFoundException e) {
            showToast(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no output file given, the capture app returns a small bitmap in the "data" extra; a
        // null intent or a missing bitmap skips the upload.
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        // requestCode <= 1 keeps results of other requests from being taken as ID photos.
        if (resultCode == RESULT_OK && bitmap != null && requestCode <= 1) {
            postFlag = requestCode;
            presenter.postImage(bitmap, requestCode);
        }
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void submit() {
        int i = ((Spinner) findViewById(R.id.address_area)).getSelectedItemPosition();
        // The position is -1 when nothing is selected, and rows may be empty after a failed load;
        // both show the no-area status instead of indexing out of range.
        if (i < 0 || i >= rows.size()) {
            getAreaListError();
            return;
        }
        AreaBean.Area[] r = rows.get(i);
        // The front picture is idPics[1] and the back idPics[0], matching request codes 1 and 0; a
        // photo not yet uploaded goes as the initial empty string.
        presenter.submitDeliveryDetail(String.valueOf(AppContext.userInfo.getCustomerId()), text(R.id.address_name),
                text(R.id.address_mobile), "" + r[0].getAreaId(), "" + r[1].getAreaId(), "" + r[2].getAreaId(),
                label(r), text(R.id.address_detail), text(R.id.address_id_no), idPics[1], idPics[0],
                r[0].getAreaName(), r[1].getAreaName(), r[2].getAreaName(), "", "", "", 0, 0, "");
    }

    /**
     * Joins the three names with single spaces, used both for spinner labels and for the submitted
     * address label.
     */
    private static String label(AreaBean.Area[] r) {
        return r[0].getAreaName() + " " + r[1].getAreaName() + " " + r[2].getAreaName();
    }

    private void status(String text) {
        ((TextView) findViewById(R.id.address_status)).setText(text);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View getSaveBtn() {
        return findViewById(R.id.address_save);
    }

    @Override
    public void getAreaListSuccess(String areaData) {
        // Rows are rebuilt from scratch so a repeated load does not append duplicates.
        rows.clear();
        List<String> labels = new ArrayList<>();
        try {
            // Only full three-level paths become rows. Example: one province with two cities of
            // three districts each gives six rows, while a city with no districts gives none.
            for (AreaBean.Area p : new Gson().fromJson(areaData, AreaBean.Area[].class)) {
                for (AreaBean.Area c : p.getChildren()) {
                    for (AreaBean.Area d : c.getChildren()) {
                        AreaBean.Area[] row = {p, c, d};
                        rows.add(row);
                        labels.add(label(row));
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, such as Gson's JsonSyntaxException on malformed data, drops
            // the partial rows so rows never holds a half-built list.
            rows.clear();
        }
        // An empty result leaves the spinner without an adapter and shows the no-area status.
        if (rows.isEmpty()) {
            getAreaListError();
            return;
        }
        ((Spinner) findViewById(R.id.address_area)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels));
    }

    @Override
    public void getAreaListError() {
        status(getString(R.string.customer_no_area));
    }

    @Override
    public void submitDeliveryDetailSuccess(ResponseData response) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitDeliveryDetailError(String message) {
        status(message);
    }

    @Override
    public void postImageSuccess(JSONObject response, Bitmap bitmap) {
        JSONObject result = response.optJSONObject("result");
        // A code other than "000", or no result object, is handled as a failed upload.
        if (!"000".equals(response.optString("code")) || result == null) {
            postImageError();
            return;
        }
        stopLoading();
        // The address goes to the slot of the photo last sent and is also shown in the status
        // line.
        idPics[postFlag] = result.optString("picUrl");
        status(idPics[postFlag]);
    }

    @Override
    public void postImageError() {
        stopLoading();
        status(getString(R.string.customer_upload_fail));
    }
}
