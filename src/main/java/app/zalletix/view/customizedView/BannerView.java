/*
 * Shows a banner module of styles 1 to 3 inside a vertical LinearLayout, rebuilding the content on
 * each setBannerData call. Style 1 gets a ViewPager whose adapter creates one image page per
 * banner when the pager asks for it. The other styles go to BannerFactory.rows with the style
 * number as the count of images per row.
 */
package app.zalletix.view.customizedView;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.zalletix.model.javabean.homepage.BannerAdBean;

import com.u1city.androidframe.common.display.DisplayUtils;

import java.util.List;

/**
 * Banner modules of styles 1-3: style 1 pages through the images one at a time, styles 2 and 3
 * show them 2 or 3 to a row.
 */
public class BannerView extends LinearLayout {

    public BannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setBannerData(final Activity activity, int style, final List<BannerAdBean> banners, int height) {
        // Clearing first makes a second call replace the module instead of stacking a new one
        // under the old.
        removeAllViews();
        if (style != 1) {
            // Here the style number is the row length: style 2 gives rows of two images, style 3
            // rows of three.
            addView(BannerFactory.rows(activity, banners, style, height));
            return;
        }
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the image view itself, so a page matches only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View image = BannerFactory.image(activity, banners.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager has dropped so it does not stay in the container.
                container.removeView((View) object);
            }
        });
        // The pager gets an explicit pixel height, converted from dp, across the full width.
        addView(pager, LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(activity, height));
    }
}
