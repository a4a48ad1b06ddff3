package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.f;

/**
 * 刷新组件监听器
 */
public interface c_2 extends d_2, b, e_2 {
    /**
     * Each api.f method has an a.e_2 twin with the same parameters: e/p, q/h, and the int pairs c,
     * d, k and o.
     */
    void c(f component, int first, int second);

    void d(com.scwang.smartrefresh.layout.a.e_2 component, int first, int second);

    void e(f component, boolean success);

    void h(com.scwang.smartrefresh.layout.a.e_2 component, boolean flag, float fraction, int offset, int height, int maxHeight);

    void k(com.scwang.smartrefresh.layout.a.e_2 component, int first, int second);

    void o(f component, int first, int second);

    void p(com.scwang.smartrefresh.layout.a.e_2 component, boolean success);

    void q(f component, boolean flag, float fraction, int offset, int height, int maxHeight);
}
