// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.Component.imageLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Loads a URL's image into an ImageView: placeholder first, the image on a background thread. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void display(String url, ImageView view) {
        displayImage(url, 0, view);
    }

    public void displayImage(final String url, int placeholderResId, final ImageView view) {
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        }
        // The last URL asked for wins, so a late answer for an earlier one is dropped.
        view.setTag(url);
        if (url == null || url.length() == 0) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }.start();
    }

    private static Bitmap load(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream in = conn.getInputStream();
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
