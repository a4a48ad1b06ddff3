/*
 * Builds a focusable PopupWindow from a layout and wraps it in a Popup that shows it centred on
 * the activity. The setters only store values. create inflates the layout and builds the window,
 * and every other method reads the popup it made, so create must come first; before it, popup is
 * null.
 */
package com.veltatec.jxfrider.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 以自定义布局创建居中显示的 PopupWindow。
 */
public class CustomDialogBuilder {

    private final Activity activity;
    private int layoutId;
    private boolean outsideTouchable;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private Popup popup;

    public CustomDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setContentLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    /** 点击窗口外部是否关闭 */
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    /** 窗口宽高（像素） */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void create() {
        View contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        // The true argument makes the popup focusable, so it takes key events and touches while
        // shown.
        PopupWindow window = new PopupWindow(contentView, width, height, true);
        // The transparent background leaves the layout's own shape visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(outsideTouchable);
        // Each create replaces the popup; a window shown earlier is not dismissed through this
        // builder afterwards.
        popup = new Popup(window);
    }

    public Popup getPopup() {
        return popup;
    }

    public View getContentView() {
        return popup.getPopupWindow().getContentView();
    }

    public boolean isShowing() {
        return popup.getPopupWindow().isShowing();
    }

    public void dismiss() {
        popup.getPopupWindow().dismiss();
    }

    public class Popup {
        private final PopupWindow popupWindow;

        Popup(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        /** 在当前页面中央显示 */
        public void show() {
            // The decor view only supplies the window token, and Gravity.CENTER with zero offsets
            // centres the popup. The activity's window must already be attached.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        public PopupWindow getPopupWindow() {
            return popupWindow;
        }
    }
}
