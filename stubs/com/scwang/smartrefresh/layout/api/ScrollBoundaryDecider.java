// Stand-in for SmartRefreshLayout's ScrollBoundaryDecider (not served by any registry): only the
// type is named, by the first commit's layout.a.d_2.
package com.scwang.smartrefresh.layout.api;

/**
 * 滚动边界判断器
 */
public interface ScrollBoundaryDecider {
}
