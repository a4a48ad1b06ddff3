/*
 * Part of the refresh layout's API: primary colors by resource id, switching nested scrolling, and
 * access to the underlying ViewGroup.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * Setters return RefreshLayout so calls can be chained.
 */
public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... colors);

    RefreshLayout b(boolean enabled);

    RefreshLayout c(float value);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    ViewGroup getLayout();
}
