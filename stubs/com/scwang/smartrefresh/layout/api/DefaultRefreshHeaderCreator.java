// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator (not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 默认顶部视图构建器
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
