/*
 * Joins the refresh, load-more and state-change callbacks into one interface and adds paired
 * header and footer callbacks, so a single implementer must handle all of them. These include the
 * moving calls that carry a flag, fraction, offset, height and maximum height, and the finish
 * calls that carry a success flag.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 刷新组件监听器
 */
public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener, OnStateChangedListener {
    /**
     * Each RefreshHeader method has a RefreshFooter twin with the same parameters:
     * onHeaderFinish/onFooterFinish, onHeaderMoving/onFooterMoving, and the int pairs c, d, k and o.
     */
    void c(RefreshHeader component, int first, int second);

    void d(com.scwang.smartrefresh.layout.api.RefreshFooter component, int first, int second);

    void onHeaderFinish(RefreshHeader component, boolean success);

    void onFooterMoving(com.scwang.smartrefresh.layout.api.RefreshFooter component, boolean flag, float fraction, int offset, int height, int maxHeight);

    void k(com.scwang.smartrefresh.layout.api.RefreshFooter component, int first, int second);

    void o(RefreshHeader component, int first, int second);

    void onFooterFinish(com.scwang.smartrefresh.layout.api.RefreshFooter component, boolean success);

    void onHeaderMoving(RefreshHeader component, boolean flag, float fraction, int offset, int height, int maxHeight);
}
