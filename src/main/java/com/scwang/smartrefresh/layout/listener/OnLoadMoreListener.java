/*
 * Callback that receives the layout whose load-more has begun.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Single callback that receives the RefreshLayout.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout layout);
}
