// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by any registry): what the
// listeners and the default header/footer creators receive.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局
 */
public interface RefreshLayout {
    /**
     * 设置主题颜色（资源id）：第一个是背景色，第二个是文字颜色
     */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
