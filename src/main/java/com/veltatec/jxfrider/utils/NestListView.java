/*
 * Vertical LinearLayout that shows every adapter row as a plain child view, with no recycling.
 * setAdapter clears the children, re-adds the footer if hasFooter is set, and calls refreshItems.
 * refreshItems wraps each row not yet shown in its own vertical cell and inserts it before the
 * footer, attaching a click handler while the row is built.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class NestListView extends LinearLayout {

    private BaseAdapter adapter;
    private OnItemClickListener itemClickListener;
    boolean hasFooter = false;
    private View footerView;
    private boolean itemClickable;

    public NestListView(Context context) {
        super(context);
        init(null);
    }

    public NestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void init(AttributeSet attrs) {

        setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * Adds only the rows from the current row count up to adapter.getCount(), so calling it after
     * the adapter grows appends the new rows, and rows already shown are not rebuilt or removed.
     * Example: 3 rows plus a footer make 4 children, counted as 3, so with 5 items rows 3 and 4
     * are added at indexes 3 and 4 and the footer moves to the end.
     */
    public void refreshItems() {
        int count = getChildCount();
        // keeps the footer at the bottom
        count = hasFooter ? count - 1 : count;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = count; i < adapter.getCount(); i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setLayoutParams(lp);
            cell.setOrientation(LinearLayout.VERTICAL);
            // getView receives a null convertView and a null parent, so the adapter builds a fresh
            // view for every row.
            View v = adapter.getView(i, null, null);
            final int position = i;
            if(itemClickable){

                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if(itemClickListener != null){
                            // position is captured per row. The callback gets this list, the cell
                            // wrapper rather than the row view, and adapter.getItem looked up at
                            // click time.
                            itemClickListener.onItemClick(NestListView.this,cell,position,adapter.getItem(position));
                        }



                    }
                });

            }
            cell.addView(v);
            // Index i lies before the footer, because the footer was left out of the count above.
            addView(cell, i);
        }

    }

    /**
     * gets current adapter object
     *
     * @return adapter
     */
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * sets a BaseAdapter and rebuilds the item views
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (hasFooter)
            addView(footerView);
        refreshItems();
    }

    /**
     * Does nothing while the list has no footer view.
     */
    public void setFooterViewListener(OnClickListener onClickListener) {
        if (footerView != null) {
            this.footerView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Rows built from now on take clicks, so set the listener before the adapter.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        itemClickable = true;
    }

    public interface OnItemClickListener {
         void onItemClick(ViewGroup adapter, View v, int position, Object object);
    }

}
