/*
 * Assigns the three views MeStatisticsActivity needs from its inflated layout and clears them
 * again on unbind; no click handlers are set. findRequiredViewAsType fails when an id is missing
 * or the view is not the expected ViewPager or SlidingTabLayout.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltatec.jxfrider.R;

public class MeStatisticsActivity_ViewBinding implements Unbinder {

    private MeStatisticsActivity target;


    public MeStatisticsActivity_ViewBinding(MeStatisticsActivity target, View source) {
        this.target = target;

        target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'",
                ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'",
                SlidingTabLayout.class);
    }

    @Override
    public void unbind() {

        MeStatisticsActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopView = null;
        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
