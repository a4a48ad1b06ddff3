/*
 * Adapts the refresh layout to a CoordinatorLayout content. When the content is one, nested
 * scrolling on the layout is switched off and every AppBarLayout among its direct children gets an
 * offset listener. The layout is reached only through the kernel, and any other kind of content
 * leaves both the kernel and the layout unchanged.
 */
package com.scwang.smartrefresh.layout.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * CoordinatorLayout协调人
 */
public class DesignUtil {

    /**
     * Only a CoordinatorLayout content is handled. Any other view leaves the kernel untouched.
     */
    public static void checkCoordinatorLayout(View content, RefreshKernel kernel, final com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener listener) {

        // Catching Throwable also covers errors such as NoClassDefFoundError, so nothing thrown
        // here reaches the caller.
        try {
            if (content instanceof CoordinatorLayout) {
                // Runs before the children are scanned.
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                wrapperCoordinatorLayout((ViewGroup) content, kernel.getRefreshLayout(), listener);
            }
        } catch (Throwable e) {}

    }

    /**
     * Only direct children are checked, so an AppBarLayout nested inside another child is never
     * found. Each call adds fresh listeners, so running the check twice on the same content
     * attaches two listeners to each AppBarLayout.
     */
    private static void wrapperCoordinatorLayout(ViewGroup coordinator, RefreshLayout layout, final com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener listener) {

        // Scans children from last to first. Every AppBarLayout found gets its own listener.
        for (int index = coordinator.getChildCount() - 1; index >= 0; index--) {
            View v = coordinator.getChildAt(index);
            if (v instanceof AppBarLayout) {
                ((AppBarLayout)v).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    }
                });
            }
        }
    }

}
