// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.utils.json;

import com.google.gson.Gson;

public class JsonUtils {

    public static Gson getGson() {
        return JsonHelper.getInstance().getGson();
    }
}
