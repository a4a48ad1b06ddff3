// Stand-in for UpdateApp's DrawableUtil (com.vector.update_app, not served by any registry):
// rounded backgrounds for buttons.
package com.vector.update_app.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * 圆角背景
 */
public class DrawableUtil {

    /**
     * 纯色圆角背景
     */
    public static Drawable getDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 从左到右渐变的圆角背景
     */
    public static Drawable getDrawable(int radius, int startColor, int endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 描边圆角背景，文字与描边同色
     */
    public static void setTextStrokeTheme(TextView textView, int strokeWidth, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(strokeWidth, color);
        textView.setBackground(drawable);
        textView.setTextColor(color);
    }
}
