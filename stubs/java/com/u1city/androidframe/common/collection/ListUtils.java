// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.collection;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
