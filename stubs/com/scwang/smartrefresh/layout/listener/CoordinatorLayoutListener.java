// Stand-in for SmartRefreshLayout's CoordinatorLayoutListener (not served by any registry): only
// the type is named, by the first commit's util.DesignUtil.
package com.scwang.smartrefresh.layout.listener;

/**
 * CoordinatorLayout 滚动监听
 */
public interface CoordinatorLayoutListener {
}
