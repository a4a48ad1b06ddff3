/*
 * Contract for a header or footer component: it hands over its view and SpinnerStyle, gets the
 * kernel and two ints in onInitialized, follows drag progress through onMoving and
 * onHorizontalDrag, and returns an int from onFinish once the operation ends with success or
 * failure.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Extends OnStateChangedListener, so every implementation must also handle onStateChanged(layout,
 * oldState, newState).
 */
public interface RefreshInternal extends com.scwang.smartrefresh.layout.listener.OnStateChangedListener {
    void b(RefreshLayout layout, int first, int second);

    void onInitialized(RefreshKernel owner, int first, int second);

    SpinnerStyle getSpinnerStyle();

    View getView();

    void onHorizontalDrag(float fraction, int offset, int height);

    void onMoving(boolean flag, float fraction, int offset, int height, int maxHeight);

    int onFinish(RefreshLayout layout, boolean success);

    boolean isSupportHorizontalDrag();

    void n(RefreshLayout layout, int first, int second);

    /**
     * Varargs, so this may receive zero, one or several colors.
     */
    void setPrimaryColors(int... colors);
}
