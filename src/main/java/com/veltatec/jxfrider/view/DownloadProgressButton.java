/*
 * A TextView that paints a progress fill behind its text while in state 1. setState redraws the
 * view directly; setProgressText changes the text, and TextView redraws on its own.
 */
package com.veltatec.jxfrider.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veltatec.jxfrider.R;

/**
 * 下载按钮：状态 0 未下载、1 下载中、2 下载失败、3 下载完成；下载中按进度在文字后面画进度条。
 */
public class DownloadProgressButton extends TextView {

    private final Paint progressPaint = new Paint();
    private int state;
    private int progress;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.download_progress_fill));
    }

    public void setCurrentText(String text) {
        setText(text);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    /** 显示 text 加百分比，例如 "下载中 46%"，progress 为 0～100 */
    public void setProgressText(String text, int progress) {
        this.progress = progress;
        setText(text + " " + progress + "%");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == 1) {
            // The fill is width × progress / 100 wide: progress 46 on a 300-pixel button fills 138
            // pixels. Drawing it before super.onDraw keeps the text on top.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
