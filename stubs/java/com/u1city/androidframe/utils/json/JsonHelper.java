// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.utils.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The one Gson holder (GsonHelper and JsonUtils hand on to it). */
public class JsonHelper {
    private static final JsonHelper INSTANCE = new JsonHelper();
    private final Gson gson = new Gson();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> List<T> listFromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
