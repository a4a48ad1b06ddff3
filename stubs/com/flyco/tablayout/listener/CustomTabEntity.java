// Stand-in for FlycoTabLayout's CustomTabEntity (not served by any registry): one tab of a
// CommonTabLayout.
package com.flyco.tablayout.listener;

/**
 * 标签数据：标题和选中/未选中图标（0 表示没有图标）
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
