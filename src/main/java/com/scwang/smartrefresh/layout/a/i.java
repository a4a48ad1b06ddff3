package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

/**
 * Setters return i so calls can be chained.
 */
public interface i {
    i a(int... colors);

    i b(boolean enabled);

    i c(float value);

    i d(boolean enabled);

    ViewGroup getLayout();
}
