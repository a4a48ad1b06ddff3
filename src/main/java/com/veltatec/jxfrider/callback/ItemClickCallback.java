/*
 * Base for item callbacks: callers invoke onClick, and subclasses override onItemClick.
 */
package com.veltatec.jxfrider.callback;

/**
 * 点击回调：onClick 转给 onItemClick，子类按需覆写 onItemClick
 */
public class ItemClickCallback<T> {

    public void onClick(T item) {
        onItemClick(item);
    }

    public void onItemClick(T item) {
    }
}
