// Stand-in for SmartRefreshLayout's RefreshHeader (not served by any registry): the header view that
// SmartRefreshLayout shows while it is pulled.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新顶部视图
 */
public interface RefreshHeader {
    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState state);

    /**
     * 刷新结束，显示成功或失败
     */
    void onFinish(boolean success);
}
