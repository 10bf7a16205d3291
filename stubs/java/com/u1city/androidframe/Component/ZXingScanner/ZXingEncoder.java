// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.Component.ZXingScanner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/** Draws text as a CODE_128 bar code into an ImageView. */
public class ZXingEncoder {
    private int width = 600;
    private int height = 150;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Empty text or text CODE_128 cannot hold leaves the view as it is. */
    public void encode(String text, ImageView view) {
        if (text == null || text.length() == 0) {
            return;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, width, height);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            view.setImageBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
        } catch (WriterException | IllegalArgumentException e) {
            // not encodable: nothing to show
        }
    }
}
