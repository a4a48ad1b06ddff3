/*
 * Builds a horizontal settings row in code: a left title that takes the spare width and a right
 * text sized to its content. The title comes from the leftText XML attribute, and setRightText and
 * setOnLeftClickListener change the row later.
 */
package com.veltatec.jxfrider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veltatec.jxfrider.R;

/**
 * 设置/菜单行：左边标题，右边说明文字。布局属性 leftText。
 */
public class TitleLayout extends LinearLayout {

    private final TextView leftView;
    private final TextView rightView;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding and minimum height convert dp to pixels by truncation: at density 2.75, 16
        // dp gives 44 and 50 dp gives 137.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));

        leftView = new TextView(context);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setTextColor(ContextCompat.getColor(context, R.color.title_layout_left_text));
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 makes the title fill what the right text leaves, so the right text
        // sits at the end.
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(ContextCompat.getColor(context, R.color.title_layout_right_text));
        // No weight, so the right text keeps its natural width and the title shrinks first.
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        // getString returns null when leftText is absent, which leaves the title empty.
        leftView.setText(a.getString(R.styleable.TitleLayout_leftText));
        a.recycle();
    }

    /** 右边文字；text 为空时显示 hint */
    public void setRightText(String text, String hint) {
        rightView.setText(text);
        rightView.setHint(hint);
    }

    /** 只点左边标题时回调，不触发整行的点击 */
    public void setOnLeftClickListener(final OnLeftClickListener listener) {
        // The listener is called at click time and is not checked for null here.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick();
            }
        });
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }
}
