package com.scwang.smartrefresh.layout.c;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.i;

/**
 * CoordinatorLayout协调人
 */
public class c_2 {

    /**
     * Only a CoordinatorLayout content is handled. Any other view leaves the kernel untouched.
     */
    public static void a(View content, h kernel, final com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener listener) {

        // Catching Throwable also covers errors such as NoClassDefFoundError, so nothing thrown
        // here reaches the caller.
        try {
            if (content instanceof CoordinatorLayout) {
                // Runs before the children are scanned.
                kernel.a().d(false);
                b((ViewGroup) content, kernel.a(), listener);
            }
        } catch (Throwable e) {}

    }

    private static void b(ViewGroup coordinator, i layout, final com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener listener) {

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
