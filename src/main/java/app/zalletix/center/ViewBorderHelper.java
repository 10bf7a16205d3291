/*
 * Paints rounded, stroked or filled backgrounds onto Android views through one shared helper
 * instance. Each method builds a new BorderBean, sets the corner radius, stroke and fill it needs,
 * and calls applyTo on the given view; nothing is kept between calls. Some methods convert the
 * radius from dp with DisplayUtils.dpToPx, while others pass the number straight to
 * setCornerRadius.
 */
package app.zalletix.center;

import android.view.View;

import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.androidframe.common.javabean.BorderBean;

import app.zalletix.R;

/**
 * 生成描边圆角背景图
 */

public class ViewBorderHelper {
    private static final int STYLE_FIRST=0x001;
    private static final int STYLE_SECOND=0x002;

    private ViewBorderHelper() {
    }

    /**
     * Holder-class singleton: the instance is created when getInstance first touches
     * InstanceHolder, and JVM class initialisation makes that happen once.
     */
    private static class InstanceHolder {
        private static ViewBorderHelper instance = new ViewBorderHelper();
    }

    public static ViewBorderHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 注意线宽和圆角的单位应该一致
     * @param borderWidth
     */
    public void applyRoundedBorder(View borderView, int fillColor, int strokeColor, int borderWidth) {
        BorderBean drawable = new BorderBean();
        // The borderWidth argument sets the corner radius in dp, converted to pixels for the
        // view's display. The stroke itself is fixed at width 1 below.
        drawable.setCornerRadius(DisplayUtils.dpToPx(borderView.getContext(), borderWidth));
        drawable.setStrokeColor(strokeColor);
        drawable.setStrokeWidth(1);
        drawable.setSolidColor(fillColor);
        drawable.applyTo(borderView);
    }

    /**
     * 主色描边
     * @param view
     */
    public void applyMainBorder(View view) {
        // Sets only a 2 dp radius and the main colour fill, with no stroke colour or width, so the
        // result is a filled rounded shape. The colour is passed as the R.color resource id.
        BorderBean drawable = new BorderBean();
        drawable.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), 2.0F));
        drawable.setSolidColor(R.color.main_color);
        drawable.applyTo(view);
    }

    /**
     * 主色描边
     * @param view
     */
    public void applyMainBorderWidth(View view,int width) {
        BorderBean drawable = new BorderBean();
        // Same as applyMainBorder except that the radius comes from width, in dp.
        drawable.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), width));
        drawable.setSolidColor(R.color.main_color);
        drawable.applyTo(view);
    }

    /**
     * 带白底的主色描边
     * @param view
     */
    public void applyMainFilledBorder(View view) {
        BorderBean drawable = new BorderBean();
        // Sets a width-1 stroke in the main colour and makes no setSolidColor call, so the fill is
        // whatever BorderBean uses by default.
        drawable.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), 2.0F));
        drawable.setStrokeColor(R.color.main_color);
        drawable.setStrokeWidth(1);
        drawable.applyTo(view);
    }

    /**
     * 带白底的主色描边
     * @param view
     */
    public void applyMainFilledBorderWidth(View view,int width) {
        BorderBean drawable = new BorderBean();
        // Stroke-only variant of applyMainFilledBorder, with the radius taken from width, in dp.
        drawable.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), width));
        drawable.setStrokeColor(R.color.main_color);
        drawable.setStrokeWidth(1);
        drawable.applyTo(view);
    }

    /**
     * 浅色主色描边
     * @param view
     */
    public void applyLightTextBorder(View view) {
        BorderBean drawable = new BorderBean();
        drawable.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), 2.0F));
        drawable.setSolidColor(R.color.light_text_color);
        drawable.applyTo(view);
    }

    /**
     * 带白底的浅色主色描边
     * @param view
     */
    public void applyLightTextFilledBorder(View view) {
        BorderBean drawable = new BorderBean();
        // Stroke-only counterpart of applyLightTextBorder: a width-1 stroke in the light text
        // colour and no fill call.
        drawable.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), 2.0F));
        drawable.setStrokeColor(R.color.light_text_color);
        drawable.setStrokeWidth(1);
        drawable.applyTo(view);
    }

    /**
     * 内衬白底浅色描边
     * @param view
     */
    public void applyInnerBorder(View view) {
        BorderBean drawable = new BorderBean();
        drawable.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), 2.0F));
        drawable.setStrokeColor(R.color.inner_border_color);
        drawable.setStrokeWidth(1);
        drawable.applyTo(view);
    }

    /**
     * 内衬白底浅色背景无描边
     * @param view
     */
    public void applyInnerFilledBorder(View view) {
        BorderBean drawable = new BorderBean();
        // Radius 0 gives square corners; otherwise identical to applyInnerBorder.
        drawable.setCornerRadius(0);
        drawable.setStrokeColor(R.color.inner_border_color);
        drawable.setStrokeWidth(1);
        drawable.applyTo(view);
    }

    /**
     * 描边+圆角
     * @param view
     * @param borderColor 描边色
     * @param radius      圆角
     */
    public void applyBorderWithColor(View view, int borderColor, int radius) {
        BorderBean drawable = new BorderBean();
        // The radius is used as given, without dp conversion. borderColor goes to setBorderStyle
        // rather than setStrokeColor, so BorderBean decides how that value is drawn.
        drawable.setCornerRadius(radius);
        drawable.setBorderStyle(borderColor);
        drawable.applyTo(view);
    }

    /**
     * 普通边框描边,二类状态，不可点击态
     * @param view
     */
    public void applyOrdinaryBorder(View view) {
        BorderBean drawable = new BorderBean();
        drawable.setCornerRadius(0);
        drawable.setStrokeColor(R.color.ordinary_border_color);
        drawable.setStrokeWidth(1);
        drawable.applyTo(view);
    }
    /**
     * 主色填充无描边
     * @param view
     */
    public void applyMainFilledNoBorder(View view) {
        BorderBean drawable = new BorderBean();
        drawable.setCornerRadius(0);
        drawable.setSolidColor(R.color.main_color);
        drawable.applyTo(view);
    }

    /**
     * 自定描边,不带填充,
     * @param borderWidth 圆角
     * @param borderColor 主色，浅色，默认
     */
    public void applyCustomBorder(View view, int borderWidth, int borderColor) {
        BorderBean drawable = new BorderBean();
        // Despite its name, borderWidth is only the corner radius, passed without dp conversion,
        // and borderColor is handed to setBorderStyle. A call with 8 and some colour produces the
        // same BorderBean settings as applyBorderWithColor(view, colour, 8).
        drawable.setCornerRadius(borderWidth);
        drawable.setBorderStyle(borderColor);
        drawable.applyTo(view);
    }

    /**
     * 自定圆角以及背景色,borderWidth仅仅是设置圆角
     * @param borderWidth 圆角
     * @param borderColor 填充的背景色
     */
    public void applyBorderWidthAndColor(View view, int borderWidth, int borderColor) {
        BorderBean drawable = new BorderBean();
        // The radius is used without dp conversion and is paired with a solid fill; no stroke is
        // set.
        drawable.setCornerRadius(borderWidth);
        drawable.setSolidColor(borderColor);
        drawable.applyTo(view);
    }
    /**
     *等级选择界面，选中的等级边框效果
     */
    public void applyLevelCheckBorder(View view) {
        BorderBean drawable = new BorderBean();
        // Radius 4 is passed without dp conversion, unlike the 2 dp radius of the main-colour
        // methods. Both stroke and fill are set for the selected level.
        drawable.setCornerRadius(4);
        drawable.setStrokeColor(R.color.main_color);
        drawable.setStrokeWidth(1);
        drawable.setSolidColor(R.color.level_check_full);
        drawable.applyTo(view);
    }

    /**
     *等级选择界面，一般状态等级框
     */
    public void applyBackgroundBorder(View view) {
        BorderBean drawable = new BorderBean();
        // Same shape as applyLevelCheckBorder, differing only in stroke and fill colours, so
        // selected and unselected level boxes keep identical size and corners.
        drawable.setCornerRadius(4);
        drawable.setStrokeColor(R.color.inner_border_color);
        drawable.setStrokeWidth(1);
        drawable.setSolidColor(R.color.background_color);
        drawable.applyTo(view);
    }

}
