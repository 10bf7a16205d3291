// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.file;

import android.content.Context;

import java.io.File;

public class FileManager {

    /** The named file in the app's external cache dir (the cache dir when there is none); not created. */
    public static File getFile(Context context, FileConfig config) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, config.getName());
    }
}
