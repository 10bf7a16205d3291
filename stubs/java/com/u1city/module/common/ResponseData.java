// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.module.common;

import org.json.JSONException;
import org.json.JSONObject;

/** The shop API's answer envelope: {"code":"000","message":"...","result":{...}}. */
public class ResponseData {
    private final String code;
    private final String message;
    private final Object result;

    public ResponseData(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        code = o.optString("code");
        message = o.optString("message");
        Object r = o.opt("result");
        result = r == null || r == JSONObject.NULL ? new JSONObject() : r;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return "000".equals(code);
    }

    /** "001": the failure the screens react to (e.g. the store must be switched). */
    public boolean isFailureCode() {
        return "001".equals(code);
    }

    /** The result as JSON text. */
    public String getResult() {
        return result.toString();
    }

    public String getResultJson() {
        return getResult();
    }

    /** The result as an org.json value (a JSONObject unless the server sent another kind). */
    public Object getData() {
        return result;
    }

    /** A result field as text (objects and arrays as JSON text), "" when missing. */
    public String getStringValue(String key) {
        return result instanceof JSONObject ? ((JSONObject) result).optString(key) : "";
    }

    public String getString(String key) {
        return getStringValue(key);
    }

    public String getValue(String key) {
        return getStringValue(key);
    }

    public int getIntValue(String key) {
        return result instanceof JSONObject ? ((JSONObject) result).optInt(key) : 0;
    }

    public int getInt(String key) {
        return getIntValue(key);
    }

    public int getTotal() {
        return getIntValue("total");
    }
}
