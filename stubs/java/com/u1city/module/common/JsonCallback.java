// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.module.common;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** Receives a raw JSON answer (used for uploads). */
public abstract class JsonCallback implements Response.Listener<String>, Response.ErrorListener {
    protected Context context;

    public JsonCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(JSONObject response);

    public abstract void onError(VolleyError error);

    @Override
    public void onResponse(String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            onError(new ParseError(e));
            return;
        }
        onSuccess(json);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onError(error);
    }
}
