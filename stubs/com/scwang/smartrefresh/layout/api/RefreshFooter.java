// Stand-in for SmartRefreshLayout's RefreshFooter (not served by any registry): the footer view that
// SmartRefreshLayout shows while it is pulled.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新底部视图
 */
public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState state);

    /**
     * 加载结束，显示成功或失败
     */
    void onFinish(boolean success);

    /**
     * 没有更多数据时显示“没有更多数据了”
     */
    void setNoMoreData(boolean noMoreData);
}
