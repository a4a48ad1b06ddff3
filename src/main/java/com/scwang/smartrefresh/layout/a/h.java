package com.scwang.smartrefresh.layout.a;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Methods that return h can be chained.
 */
public interface h {
    /**
     * c.c_2 calls this twice to reach the layout.
     */
    i a();

    h b(g component, boolean flag);

    h c(int value);

    h d(RefreshState state);

    h e(boolean enabled);

    h f(int value, boolean flag);

    h g(g component, int value);

    h h();

    ValueAnimator i(int value);
}
