// Stand-in for SmartRefreshLayout's ScrollBoundaryDecider (not served by any registry): only the
// type is named, by the first commit's api.RefreshContent.
package com.scwang.smartrefresh.layout.api;

/**
 * 滚动边界判断器
 */
public interface ScrollBoundaryDecider {
}
