// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator (not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 默认底部视图构建器
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
