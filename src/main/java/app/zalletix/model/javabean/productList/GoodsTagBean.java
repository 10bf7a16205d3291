/*
 * Holds which tag icons to show, with their URLs and dp sizes. The width and height getters take a
 * Context and return pixels, so callers can size views without converting.
 */
package app.zalletix.model.javabean.productList;

import android.content.Context;

/**
 * Goods tag icons (direct mail, bonded, super VIP); sizes are in dp.
 */
public class GoodsTagBean {
    private boolean showDirectMailIcon;
    private String directMailIconUrl;
    private int directMailIconWidth;
    private int directMailIconHeight;
    private boolean showBondedIcon;
    private String bondedIconUrl;
    private int bondedIconWidth;
    private int bondedIconHeight;
    /**
     * Has a URL but no show flag or size fields, unlike the other two icons.
     */
    private String svipUrl;

    public boolean isShowDirectMailIcon() {
        return showDirectMailIcon;
    }

    public String getDirectMailIconUrl() {
        return directMailIconUrl;
    }

    public boolean isShowBondedIcon() {
        return showBondedIcon;
    }

    public String getBondedIconUrl() {
        return bondedIconUrl;
    }

    public String getSvipUrl() {
        return svipUrl;
    }

    public int getDirectMailIconWidth(Context context) {
        return px(context, directMailIconWidth);
    }

    public int getDirectMailIconHeight(Context context) {
        return px(context, directMailIconHeight);
    }

    public int getBondedIconWidth(Context context) {
        return px(context, bondedIconWidth);
    }

    public int getBondedIconHeight(Context context) {
        return px(context, bondedIconHeight);
    }

    /**
     * Multiplies by the screen density and rounds. For example, 20 dp at density 2.75 gives 55.0,
     * so 55 px; 15 dp gives 41.25, so 41 px.
     */
    private static int px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
