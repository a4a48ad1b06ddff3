/*
 * A Dialog around a layout that its nested CustomDialogBuilder inflates. Callers set the layout
 * and window options on the builder, call build, attach agree and refuse listeners on the dialog,
 * then show it. The constructor is private, so the builder is the only way to create one. Button
 * lookup tries one id and falls back to the other.
 */
package com.veltatec.jxfrider.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.veltatec.jxfrider.R;

/**
 * 自定义布局的对话框，由 CustomDialogBuilder 创建。布局中的同意/拒绝按钮为
 * text2Agree/text2Refuse（隐私政策）或 tv_confirm/tv_cancel（用户协议）。
 */
public class CustomDialog extends Dialog {

    private final View contentView;

    private CustomDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        // A window feature must be requested before setContentView; once content is set, the
        // request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    public void setOnAgreeClickListener(View.OnClickListener listener) {
        // The layout must hold one of the two ids; with neither, findButton returns null and this
        // call throws.
        findButton(R.id.text2Agree, R.id.tv_confirm).setOnClickListener(listener);
    }

    public void setOnRefuseClickListener(View.OnClickListener listener) {
        findButton(R.id.text2Refuse, R.id.tv_cancel).setOnClickListener(listener);
    }

    private View findButton(int id, int otherId) {
        // The first id wins when both exist: a layout holding both text2Agree and tv_confirm wires
        // only text2Agree.
        View view = contentView.findViewById(id);
        return view != null ? view : contentView.findViewById(otherId);
    }

    /**
     * The setters only store values, and nothing reaches a window until build. Each build inflates
     * a fresh view and replaces the dialog and contentView that dismiss and getContentView use.
     */
    public static class CustomDialogBuilder {
        private final Context context;
        private int layoutId;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean showAtBottom;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private float dimAmount = 0.5f;
        private int animStyle;
        private CustomDialog dialog;
        private View contentView;

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public void setLayout(int layoutId) {
            this.layoutId = layoutId;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

        /** 对话框后面总是变暗；参数不起作用，留着给 StartAppActivity 的 setDimEnabled(true) 调用 */
        public void setDimEnabled(boolean dimEnabled) {
        }

        /** 是否贴在屏幕底部显示 */
        public void setShowAtBottom(boolean showAtBottom) {
            this.showAtBottom = showAtBottom;
        }

        /** 窗口宽高（像素） */
        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
        }

        /** 窗口进出动画的 style */
        public void setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
        }

        public CustomDialog build() {
            // layoutId must be set, since resource 0 cannot be inflated. The null parent means the
            // root's layout width and height are ignored, so window size comes from setSize.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            dialog = new CustomDialog(context, contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
            if (showAtBottom) {
                window.setGravity(Gravity.BOTTOM);
            }
            // 0 means no style was set, so the window keeps its default animations.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            return dialog;
        }

        /**
         * Valid only after build; before it, dialog is null.
         */
        public void dismiss() {
            dialog.dismiss();
        }

        public View getContentView() {
            return contentView;
        }
    }
}
