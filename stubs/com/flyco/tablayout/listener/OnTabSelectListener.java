// Stand-in for FlycoTabLayout's OnTabSelectListener (not served by any registry).
package com.flyco.tablayout.listener;

/**
 * 标签点击监听
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
