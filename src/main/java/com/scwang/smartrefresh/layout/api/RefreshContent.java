/*
 * Declares what the refresh layout needs from its content view: the view and its scrollable part,
 * touch-down events, spinner offsets, a ScrollBoundaryDecider, and the kernel with two views
 * handed over in setUpComponent.
 */
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signatures only. scrollContentWhenFinished(int) returns an AnimatorUpdateListener, so the caller
 * attaches it to its own ValueAnimator.
 */
public interface RefreshContent {
    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int offset);

    boolean b();

    void onActionDown(MotionEvent event);

    boolean d();

    void setScrollBoundaryDecider(ScrollBoundaryDecider handler);

    View getScrollableView();

    void setUpComponent(RefreshKernel owner, View firstView, View secondView);

    View getView();

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);

    void moveSpinner(int offset);
}
