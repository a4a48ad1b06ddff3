package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 状态改变事件监听器
 */
public interface OnStateChangedListener {

    /**
     * 状态改变监听
     * @param layout   RefreshLayout
     * @param oldState 改变之前的状态
     * @param newState 改变之后的状态
     */
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
