package com.scwang.smartrefresh.layout.a;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signatures only. a(int) returns an AnimatorUpdateListener, so the caller attaches it to its own
 * ValueAnimator.
 */
public interface d_2 {
    ValueAnimator.AnimatorUpdateListener a(int offset);

    boolean b();

    void c(MotionEvent event);

    boolean d();

    void e(com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider handler);

    View f();

    void g(h owner, View firstView, View secondView);

    View getView();

    void h(boolean enabled);

    void i(int offset);
}
