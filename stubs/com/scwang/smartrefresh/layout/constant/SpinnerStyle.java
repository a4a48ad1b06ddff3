// Stand-in for SmartRefreshLayout's SpinnerStyle (not served by any registry): only the type is
// named, by the first commit's api.RefreshInternal.
package com.scwang.smartrefresh.layout.constant;

/**
 * 顶部和底部视图的变换样式
 */
public enum SpinnerStyle {
}
