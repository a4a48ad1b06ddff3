/*
 * A TextView holding one tip message; getMsg returns its current text as a plain String.
 */
package com.veltatec.jxfrider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 通知条：显示一条提示消息，getMsg() 取回当前消息。
 */
public class TipView extends TextView {

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getMsg() {
        return getText().toString();
    }
}
