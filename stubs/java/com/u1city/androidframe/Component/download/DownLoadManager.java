// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.Component.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadManager {

    /**
     * Downloads the URL (call off the main thread) into the app's external cache dir (the cache
     * dir when there is none), showing progress in bytes on the dialog. Throws on any failure.
     */
    public static File downloadFile(String url, ProgressDialog dialog) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            dialog.setMax(conn.getContentLength());
            Context context = dialog.getContext();
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(dir, name == null ? "update.apk" : name);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int total = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    total += n;
                    dialog.setProgress(total);
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
