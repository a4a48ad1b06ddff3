// Stand-in for FlycoTabLayout's MsgView (not served by any registry): the red badge on a tab.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标签上的未读提示
 */
public class MsgView extends TextView {

    public MsgView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(background);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMinWidth(size);
        setMinHeight(size);
        setType(0);
    }

    /**
     * 0：圆点或数字；1：文字，左右留出边距
     */
    public void setType(int type) {
        int padding = (int) ((type == 1 ? 6 : 3) * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }
}
