package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Extends the b.e_2 state listener, so every implementation must also handle a(layout, oldState,
 * newState).
 */
public interface g extends com.scwang.smartrefresh.layout.b.e_2 {
    void b(i layout, int first, int second);

    void g(h owner, int first, int second);

    SpinnerStyle getSpinnerStyle();

    View getView();

    void i(float fraction, int offset, int height);

    void j(boolean flag, float fraction, int offset, int height, int maxHeight);

    int l(i layout, boolean success);

    boolean m();

    void n(i layout, int first, int second);

    /**
     * Varargs, so this may receive zero, one or several colors.
     */
    void setPrimaryColors(int... colors);
}
