/*
 * Base adapter for ListView and GridView rows. Each row comes from ViewHolder.get with the fixed
 * layoutId, and the subclass fills it in convert with the item at that position. The list is kept
 * by reference, so changes made to it show up after notifyDataSetChanged.
 */
package com.veltatec.jxfrider.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltatec.jxfrider.utils.ViewHolder;

import java.util.List;

/**
 * ListView/GridView 适配器基类：每行用 layoutId 的 ViewHolder，由 convert 填充。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    private final List<T> list;
    private final int layoutId;

    public BaseListAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T item);

    @Override
    public int getCount() {
        // A null list reads as empty, so the view asks for no rows and getItem is never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(position, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
