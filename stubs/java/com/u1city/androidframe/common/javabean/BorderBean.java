// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.common.javabean;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A rounded background: fill, stroke and corner radius (px), set on a view as a GradientDrawable.
 * Colours may be colour values or colour resource ids (callers pass both). A border style is a
 * stroke colour with a 1 px stroke.
 */
public class BorderBean {
    private float cornerRadius;
    private Integer solidColor;
    private Integer strokeColor;
    private int strokeWidth;

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setBorderStyle(int color) {
        strokeColor = color;
        strokeWidth = 1;
    }

    public void applyTo(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        if (solidColor != null) {
            drawable.setColor(color(view, solidColor));
        }
        if (strokeColor != null && strokeWidth > 0) {
            drawable.setStroke(strokeWidth, color(view, strokeColor));
        }
        view.setBackground(drawable);
    }

    /** A value in the app's resource range (0x7f......) that names a colour is read from resources. */
    private static int color(View view, int value) {
        if (value >>> 24 == 0x7f) {
            try {
                return view.getResources().getColor(value);
            } catch (Resources.NotFoundException e) {
                return value;
            }
        }
        return value;
    }
}
