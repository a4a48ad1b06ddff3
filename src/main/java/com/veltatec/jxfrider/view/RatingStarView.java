/*
 * Draws five stars in a row, each first in the off colour, then in the on colour clipped to the
 * rated fraction. onMeasure asks for 16 dp per star plus padding. onDraw splits the inner width
 * into five equal cells, and buildStar refills the one shared path for each star.
 */
package com.veltatec.jxfrider.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.veltatec.jxfrider.R;

/**
 * 五角星评分条：五颗星，按评分（0～5，可带小数）从左到右涂亮。
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float rating;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(ContextCompat.getColor(context, R.color.rating_star_on));
        offPaint.setColor(ContextCompat.getColor(context, R.color.rating_star_off));
    }

    public void setRating(float rating) {
        // Not clamped here; onDraw's clamp for each star shows no stars below 0 and all five above
        // 5.
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16 dp per star is only the wanted size; resolveSize lets an EXACTLY spec, or a smaller
        // AT_MOST one, override it.
        int star = (int) (16 * getResources().getDisplayMetrics().density);
        int width = resolveSize(star * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
        // The star side is the smaller of the cell width and the inner height, and each star is
        // centred horizontally in its cell.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * cell + (cell - size) / 2f;
            buildStar(left + size / 2f, top + size / 2f, size / 2f);
            canvas.drawPath(starPath, offPaint);
            // 当前这颗星涂亮的比例，例如评分 3.5 时第 4 颗亮一半
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (part > 0f) {
                canvas.save();
                // The clip covers the left size × part of the star's bounding square, so 0.5
                // lights the left half of the square, not exactly half the star's area.
                canvas.clipRect(left, top, left + size * part, top + size);
                canvas.drawPath(starPath, onPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Ten vertices alternate between the outer and the inner radius every 36 degrees, starting
        // straight up at -90, which gives five points; inner is 0.4 of outer.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            float r = (k % 2 == 0) ? outer : inner;
            double angle = Math.toRadians(-90 + k * 36);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
