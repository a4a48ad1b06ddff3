/*
 * Actions that can be asked of the hosting layout through its kernel: changing the RefreshState,
 * moving or animating the spinner, requesting touch events or background drawing for a given
 * RefreshInternal component, and starting or finishing two-level mode.
 */
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Methods that return RefreshKernel can be chained.
 */
public interface RefreshKernel {
    /**
     * DesignUtil calls this twice to reach the layout.
     */
    RefreshLayout getRefreshLayout();

    RefreshKernel requestNeedTouchEventFor(RefreshInternal component, boolean flag);

    RefreshKernel requestFloorDuration(int value);

    RefreshKernel setState(RefreshState state);

    RefreshKernel startTwoLevel(boolean enabled);

    RefreshKernel moveSpinner(int value, boolean flag);

    RefreshKernel requestDrawBackgroundFor(RefreshInternal component, int value);

    RefreshKernel finishTwoLevel();

    /**
     * Returns the ValueAnimator rather than the kernel, so it ends a chain of calls.
     */
    ValueAnimator animSpinner(int value);
}
