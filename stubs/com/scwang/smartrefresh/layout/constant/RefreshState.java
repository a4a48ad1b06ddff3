// Stand-in for SmartRefreshLayout's RefreshState (not served by any registry): the states of the
// pull-to-refresh / load-more state machine.
package com.scwang.smartrefresh.layout.constant;

/**
 * 刷新状态
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
