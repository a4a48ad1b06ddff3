// Stand-in for KeepLive's KeepLiveService callbacks (com.xiyang51.keeplive, not served by any
// registry).
package com.xiyang51.keeplive.config;

/**
 * 保活服务的状态回调，可能调用多次
 */
public interface KeepLiveService {
    /**
     * 服务运行中
     */
    void onWorking();

    /**
     * 服务停止
     */
    void onStop();
}
