/*
 * Turns a page's JSON array of modules into BaseDataBean objects and reports them to a
 * CustomDataCallback. Each entry becomes a CustomModularBean holding style, height, width and the
 * raw data list text, which module views parse later. Parsing is all or nothing: one JSONException
 * drops the whole list and reports requestError instead.
 */
package app.zalletix.view.homepage.customadapter.presenter;

import android.app.Activity;

import app.zalletix.model.javabean.customizedView.CustomModularBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a page's module list (JSON array) and reports it to the callback.
 */
public class CustomAdapterPresenter {
    private final Activity activity;
    private final CustomDataCallback callback;

    public CustomAdapterPresenter(Activity activity, CustomDataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * @param json     the modules, e.g. [{"modularStyle":0,"modularHeight":150,"modularDataList":[...]}]
     * @param parentId "0": the page's top level (the only level modules have here)
     */
    public void parseData(String json, String parentId) {
        List<BaseDataBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                CustomModularBean modular = new CustomModularBean();
                // A missing style becomes -1, so a module without one is not read as style 0.
                modular.setModularStyle(o.optInt("modularStyle", -1));
                // A missing height becomes 0.
                modular.setModularHeight(o.optInt("modularHeight"));
                modular.setModularWidth(o.optString("modularWidth"));
                // The data list stays a JSON string; when the key is absent it is "[]" so later
                // parsing sees an empty list rather than an empty string.
                modular.setModularDataList(o.optString("modularDataList", "[]"));
                list.add(new BaseDataBean(modular));
            }
        } catch (JSONException e) {
            // The error is reported even when the activity is finishing, unlike success below.
            callback.requestError();
            return;
        }
        // A result for a closing screen is dropped so the callback does not fill views that are
        // going away.
        if (!activity.isFinishing()) {
            callback.requestSuccess(list);
        }
    }
}
