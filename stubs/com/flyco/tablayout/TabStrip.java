// Part of the FlycoTabLayout stand-in (not served by any registry): what the three tab layouts
// share. The tabs are TextViews side by side; a tap selects one and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

abstract class TabStrip extends LinearLayout {

    protected final List<TextView> titleViews = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 按标题重建所有标签
     */
    protected void setTitles(List<? extends CharSequence> titles) {
        removeAllViews();
        titleViews.clear();
        // Both colours are fixed and the layout attributes are ignored, whereas FlycoTabLayout
        // reads the text colours from tl_textSelectColor and tl_textUnselectColor.
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.rgb(0xFF, 0x57, 0x22), Color.rgb(0x66, 0x66, 0x66)});
        for (int i = 0; i < titles.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextColor(colors);
            titleViews.add(title);
            View tab = wrapTab(i, title);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(currentTab, Math.max(titles.size() - 1, 0)));
    }

    /**
     * 标签的外层视图，默认就是标题本身
     */
    protected View wrapTab(int position, TextView title) {
        return title;
    }

    protected void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (listener != null) listener.onTabSelect(position);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setSelected(i == currentTab);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
