/*
 * Wraps the caller's callback in its own. The inner callback writes the fields first, then
 * forwards success, failure and error alike. A caller that reads preferences in its onResult
 * therefore sees the new values.
 */
package app.zalletix.model.modelWork;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;

import com.u1city.androidframe.common.preference.PreferenceUtils;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseData;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Fetches the shop's constants and stores each result field in preferences under its own name
 * (the keys listed in AppUtils, e.g. IS_OPEN_FOUND and TAB_SETTING).
 */
public class ConstantsInfoModelWork {

    /**
     * @param callback told of the answer after it is stored; may be null
     */
    public void getConstantsInfo(final Context context, final RequestCallback callback) {
        // Reads the business and store ids from AppContext.userInfo at call time, so the request
        // follows whichever user and store are set then.
        ApiClient.getInstance().getConstantsInfo(AppContext.userInfo.getBusinessId(), AppContext.userInfo.getStoreId(),
                new RequestCallback(context, false) {
                    @Override
                    public void onResult(ResponseData response) throws Exception {
                        JSONObject result = (JSONObject) response.getData();
                        for (Iterator<String> keys = result.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            // optString turns each value into text, so numbers or nested objects
                            // are stored in their string form; a key that is already present is
                            // overwritten.
                            PreferenceUtils.putString(context, key, result.optString(key));
                        }
                        // Runs only after every key is written.
                        if (callback != null) {
                            callback.onResult(response);
                        }
                    }

                    @Override
                    public void onFailure(ResponseData response) {
                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        if (callback != null) {
                            callback.onError(statusCode);
                        }
                    }
                });
    }
}
