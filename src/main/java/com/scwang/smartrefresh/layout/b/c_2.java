package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 刷新组件监听器
 */
public interface c_2 extends com.scwang.smartrefresh.layout.listener.OnRefreshListener, b, e_2 {
    /**
     * Each RefreshHeader method has a RefreshFooter twin with the same parameters: e/p, q/h, and the int pairs c,
     * d, k and o.
     */
    void c(RefreshHeader component, int first, int second);

    void d(com.scwang.smartrefresh.layout.api.RefreshFooter component, int first, int second);

    void e(RefreshHeader component, boolean success);

    void h(com.scwang.smartrefresh.layout.api.RefreshFooter component, boolean flag, float fraction, int offset, int height, int maxHeight);

    void k(com.scwang.smartrefresh.layout.api.RefreshFooter component, int first, int second);

    void o(RefreshHeader component, int first, int second);

    void p(com.scwang.smartrefresh.layout.api.RefreshFooter component, boolean success);

    void q(RefreshHeader component, boolean flag, float fraction, int offset, int height, int maxHeight);
}
