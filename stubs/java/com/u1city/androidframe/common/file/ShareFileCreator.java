// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.file;

import android.content.Context;

import java.io.File;

public class ShareFileCreator {

    public static File createFile(Context context, ShareParams params) {
        return FileManager.getFile(context, params);
    }
}
