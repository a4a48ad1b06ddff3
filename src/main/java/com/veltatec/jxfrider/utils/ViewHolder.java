/*
 * Caches the child views of one inflated list item for adapter code. get inflates a new item when
 * convertView is null and stores the holder in the view's tag; otherwise it reuses the tagged
 * holder and updates its position. getView finds each id once with findViewById and then serves it
 * from the SparseArray.
 */
package com.veltatec.jxfrider.utils;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lingu.myutils.AppUtils;

public class ViewHolder {
    private SparseArray<View> views;


    private int position;


    private View convertView;

    public ViewHolder(int position, ViewGroup parent, int layoutId) {
        this.position = position;
        this.views = new SparseArray<View>();

        convertView = LayoutInflater.from(AppUtils.getContext()).inflate(layoutId, parent,
                false);
        convertView.setTag(this);
    }

    public static ViewHolder get(int position, View convertView,
                                 ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(position, parent, layoutId);
        }

        // convertView must have been created by this class; a view carrying another kind of tag
        // makes this cast throw ClassCastException.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }


    public View getConvertView() {
        return convertView;
    }


    public int getPosition() {
        return position;
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // An id that is not found stores null, so it is searched for again on the next call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The view must be a TextView. Returning this lets calls chain, as in setText(a, x).setText(b,
     * y).
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }



}
