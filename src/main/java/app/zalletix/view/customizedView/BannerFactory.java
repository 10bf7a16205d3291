/*
 * Builds the views of banner modules from lists of BannerAdBean. Every picture comes from image(),
 * which crops it to fill, gives it a background color, uses the banner title as content
 * description and starts loading the picture through ImageLoader. Grid-like styles go through
 * rows(), which cuts the list into horizontal rows of equal-width images. Fixed-size styles use
 * createBannerWithWidth, and createSlideBanner wraps that row in a HorizontalScrollView. Sizes
 * arrive in dp and are turned into pixels with DisplayUtils, and BannerView reuses the
 * package-level rows() and image().
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.display.DisplayUtils;

import java.util.List;

/**
 * Builds the banner module views; sizes are in dp.
 */
public class BannerFactory {
    private static BannerFactory instance;

    /**
     * Lazily creates the one shared instance; the context argument is not used, and synchronized
     * keeps two threads from each creating one.
     */
    public static synchronized BannerFactory getInstance(Context context) {
        if (instance == null) {
            instance = new BannerFactory();
        }
        return instance;
    }

    /** One image, full width (style 0). */
    public View createSingleBanner(Context context, int height, BannerAdBean banner) {
        ImageView image = image(context, banner);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, height)));
        return image;
    }

    /** All images in one row (style 5). */
    public View createMultiBanner(Context context, int height, List<BannerAdBean> banners, int style) {
        // Passing the list size as the row length puts every image in a single row, so five
        // banners each get a fifth of the width.
        return rows(context, banners, banners.size(), height);
    }

    /** A grid of {@code columns} columns (style 4). */
    public View createGridBanner(Context context, int height, int columns, List<BannerAdBean> banners) {
        return rows(context, banners, columns, height);
    }

    /** Fixed-size images in a row that scrolls sideways (style 7). */
    public View createSlideBanner(Context context, int width, int height, List<BannerAdBean> banners) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(createBannerWithWidth(context, width, height, banners, 7));
        return scroll;
    }

    /** Fixed-size images in one row (style 6). */
    public static View createBannerWithWidth(Context context, int width, int height, List<BannerAdBean> banners, int style) {
        LinearLayout row = new LinearLayout(context);
        for (BannerAdBean banner : banners) {
            // Each image gets a fixed pixel size in a horizontal row, so enough images run past
            // the screen edge; createSlideBanner scrolls this row for that reason.
            row.addView(image(context, banner), DisplayUtils.dpToPx(context, width), DisplayUtils.dpToPx(context, height));
        }
        return row;
    }

    /** Images one under another (style 8). */
    public static View createSimpleBanner(Context context, int height, List<BannerAdBean> banners) {
        return rows(context, banners, 1, height);
    }

    /** The images in rows of {@code perRow} equal widths. */
    static LinearLayout rows(Context context, List<BannerAdBean> banners, int perRow, int height) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < banners.size(); i++) {
            // A new row starts every perRow images; for 5 banners and perRow 2 rows start at i =
            // 0, 2 and 4, giving rows of 2, 2 and 1. Math.max keeps a zero or negative perRow from
            // making the modulo divide by zero, and i = 0 always creates the first row, so row is
            // never null below.
            if (i % Math.max(1, perRow) == 0) {
                row = new LinearLayout(context);
                rows.addView(row);
            }
            // Width 0 with weight 1 splits each row equally among its own images, so a lone image
            // in the last row takes the whole width.
            row.addView(image(context, banners.get(i)), new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(context, height), 1));
        }
        return rows;
    }

    static ImageView image(Context context, BannerAdBean banner) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background color shows while the picture is still loading or if it never arrives.
        image.setBackgroundResource(R.color.background_color);
        image.setContentDescription(banner.getTitle());
        ImageLoader.getInstance().display(banner.getPicUrl(), image);
        return image;
    }
}
