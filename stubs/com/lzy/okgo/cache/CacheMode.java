// Stand-in for OkGo's CacheMode (not served by any registry): only the mode the app uses.
package com.lzy.okgo.cache;

/**
 * OkGo defines several more modes.
 */
public enum CacheMode {
    /** 不缓存，每次都请求网络 */
    NO_CACHE
}
