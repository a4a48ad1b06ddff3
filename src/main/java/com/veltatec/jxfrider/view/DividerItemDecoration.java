/*
 * Adds a gap under every item of a vertical RecyclerView and paints the divider drawable into it.
 * getItemOffsets reserves the gap and onDraw fills it. Both sizes come from size(): the dp spacing
 * converted to pixels when one is set, else the drawable's intrinsic height, never below 1.
 */
package com.veltatec.jxfrider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表（orientation 为 LinearLayoutManager.VERTICAL，即 1）的分割线：每行下方留出间距，
 * 并在间距里画出分割线图。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final float density;
    /** 间距（像素），0 时取分割线图自身的高度 */
    private int spacing;

    /** 使用系统列表分割线 */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = a.getDrawable(0);
        a.recycle();
        // Density is cached so setSpacing can convert dp later without a Context.
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** 行间距，单位 dp */
    public void setSpacing(float spacingDp) {
        // Rounded to the nearest pixel: 1.5 dp at density 3 is 4.5, plus 0.5 truncates to 5.
        this.spacing = (int) (spacingDp * density + 0.5f);
    }

    private int size() {
        if (spacing > 0) {
            return spacing;
        }
        // A drawable with no intrinsic height reports -1, so the floor of 1 keeps a visible line.
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, the last one included.
        outRect.set(0, 0, 0, size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and spans the list's width inside
            // its padding. Decoration onDraw runs before the children are drawn, so item views
            // cover any overlap.
            int top = child.getBottom() + lp.bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            divider.draw(c);
        }
    }
}
