package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.i;

/**
 * Single callback that receives the a.i layout.
 */
public interface b {
    void f(i layout);
}
