package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.i;

/**
 * Single callback that receives the api.i layout, not a.i.
 */
public interface b {
    void f(i layout);
}
