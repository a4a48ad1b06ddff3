// Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry): one tab per page of
// a ViewPager, kept in step with it, each tab with a badge (MsgView).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟随 ViewPager 的标签
 */
public class SlidingTabLayout extends TabStrip {

    private final List<MsgView> msgViews = new ArrayList<>();
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 标签标题取自 ViewPager 适配器的 getPageTitle
     */
    public void setViewPager(ViewPager viewPager) {
        // A null ViewPager or adapter fails here with a NullPointerException, where FlycoTabLayout
        // throws IllegalStateException.
        PagerAdapter adapter = viewPager.getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title);
        }
        msgViews.clear();
        setTitles(titles);
        this.viewPager = viewPager;
        setCurrentTab(viewPager.getCurrentItem());
        // Every call adds one more listener and none is ever removed, unlike FlycoTabLayout, which
        // removes its own listener before adding it again.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    @Override
    protected View wrapTab(int position, TextView title) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(GONE);
        tab.addView(msgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        msgViews.add(msgView);
        return tab;
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
    }

    public MsgView getMsgView(int position) {
        return position < msgViews.size() ? msgViews.get(position) : null;
    }

    /**
     * 显示未读数，num 不大于 0 时只显示红点
     */
    public void showMsg(int position, int num) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setText(num > 0 ? String.valueOf(num) : "");
            msgView.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setVisibility(GONE);
        }
    }

    /**
     * 未读提示相对标题右上角的位置（dp）
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        if (msgView == null) {
            return;
        }
        TextView title = titleViews.get(position);
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) msgView.getLayoutParams();
        params.leftMargin = (int) (title.getPaint().measureText(title.getText().toString()) / 2 + leftPadding * density);
        params.bottomMargin = (int) (title.getTextSize() / 2 + bottomPadding * density);
        msgView.setLayoutParams(params);
    }
}
