/*
 * A plain TextView subclass for button-like text whose look comes entirely from the layout's
 * background.
 */
package com.veltatec.jxfrider.view.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按钮样式的文字控件（背景由布局设置）。
 */
public class RTextView extends TextView {

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
