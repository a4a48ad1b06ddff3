/*
 * Binds the title bar views already in an activity's layout. The constructor looks them up, sets
 * the title and makes the left button finish the activity. The setters then change the icons and
 * handlers.
 */
package com.veltatec.jxfrider.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veltatec.jxfrider.R;

/**
 * 页面标题栏（layout/layout_title_bar）：标题文字、左键（默认关闭页面）和默认隐藏的右键。
 */
public class MessageDialog {

    private final ImageButton leftButton;
    private final ImageButton rightButton;

    public MessageDialog(final Activity activity, String title) {
        // The activity must already have a content view that contains title_tv, title_ib_left and
        // title_ib_right; otherwise a lookup returns null and the constructor throws.
        TextView titleView = activity.findViewById(R.id.title_tv);
        leftButton = activity.findViewById(R.id.title_ib_left);
        rightButton = activity.findViewById(R.id.title_ib_right);
        titleView.setText(title);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /** 左键图标 */
    public void setIcon(int resId) {
        leftButton.setImageResource(resId);
    }

    /** 替换左键默认的关闭页面 */
    public void setOnButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /** 设置右键图标并显示右键 */
    public void setRightIcon(int resId) {
        rightButton.setImageResource(resId);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        // Only sets the handler; the right button stays hidden until setRightIcon shows it.
        rightButton.setOnClickListener(listener);
    }
}
