/*
 * Builds a plain Dialog with an optional title, message, text input and up to two buttons, through
 * chained calls. The order is fixed: construct, call build() to inflate the layout and create the
 * dialog, then call the setters, then show(). Setters called before build() find null views. Each
 * setter records what it set in a flag, and show() applies the flags through updateVisibility just
 * before the dialog appears. When nothing was set, it falls back to a default title or to a single
 * button that only closes the dialog.
 */
package com.veltatec.jxfrider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltatec.jxfrider.R;

/**
 * 建造者模式(Builder)
 * 链式编程
 * 对于确认对话框的封装
 */
public class ConfirmDialogBuilder {

    private Context context;
    /*成员变量*/
    private Dialog dialog;
    /**
     * Default display, read once in the constructor and used by build() to size the dialog.
     */
    private Display display;

    /*控件*/
    private LinearLayout container;
    public TextView titleView;
    private TextView messageView;
    public EditText inputView;
    private Button cancelButton;
    private Button confirmButton;
    public View divider;

    /*标志位 布尔型变量初始值为false,所以不用false也可以*/
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasInput = false;
    private boolean hasConfirm = false;
    private boolean hasCancel = false;

    /**
     * This method only ever makes views visible, and build() starts each part GONE, so anything
     * not flagged stays hidden. For example, with a message but no title and no buttons, the title
     * stays hidden and a lone 确定 button that just dismisses appears.
     */
    private void updateVisibility() {
        // 提示时不需要标题时默认带标题提示
        if (!hasTitle && !hasMessage) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        if (hasInput) {
            inputView.setVisibility(View.VISIBLE);
        }
        if (!hasConfirm && !hasCancel) {
            confirmButton.setText("确定");
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (hasConfirm && hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            // With both buttons the divider becomes INVISIBLE and keeps its space; with one button
            // or none it stays VISIBLE from build().
            divider.setVisibility(View.INVISIBLE);
        }
        if (hasConfirm && !hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
        }
        if (!hasConfirm && hasCancel) {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    public ConfirmDialogBuilder(Context context) {

        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 创建自定义布局的dialog
     */
    @SuppressWarnings("deprecation")
    public ConfirmDialogBuilder build() {
        // 获取布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.alert_dialog_confirm2, null);

        // 获取自定义Dialog布局中的控件
        container = view
                .findViewById(R.id.ll_alert_container);
        titleView = view
                .findViewById(R.id.tv_alert_title);
        titleView.setVisibility(View.GONE);
        messageView = view
                .findViewById(R.id.tv_alert_message);
        messageView.setVisibility(View.GONE);
        inputView = view
                .findViewById(R.id.et_alert_input);
        inputView.setVisibility(View.GONE);
        cancelButton = view
                .findViewById(R.id.btn_alert_cancel);
        cancelButton.setVisibility(View.GONE);
        confirmButton = view
                .findViewById(R.id.btn_alert_confirm);
        confirmButton.setVisibility(View.GONE);
        divider = view.findViewById(R.id.view_divider_content);
        divider.setVisibility(View.VISIBLE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        // The width is 82% of the display width in pixels, e.g. 1080 gives (int) 885.6 = 885; the
        // height wraps the content.
        container.setLayoutParams(new FrameLayout.LayoutParams(
                // px
                (int) (display.getWidth() * 0.82),
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 设置提示信息
     *
     * @param msg 提示信息
     * @return alertDialog实例
     */
    public ConfirmDialogBuilder setMessage(CharSequence msg) {
        // An empty string sets placeholder text but leaves hasMessage false, so the message stays
        // hidden. A null message does not equal "", so it goes to setText and the flag is set.
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
            hasMessage = true;
        }
        return this;
    }

    /**
     * 设置作废按钮
     *
     * @param text     按钮显示的文本
     * @param listener 按钮点击时要执行的方法
     * @return alertDialog实例
     */
    public ConfirmDialogBuilder setCancelButton(CharSequence text, final View.OnClickListener listener) {
        // The listener is called without a null check, so it must not be null; it runs before the
        // dialog is dismissed.
        hasCancel = true;
        if ("".equals(text)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(text);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置就绪按钮
     *
     * @param text     按钮显示的文本
     * @param listener 按钮点击时要执行的方法
     * @return alertDialog实例
     */
    public ConfirmDialogBuilder setConfirmButton(CharSequence text, final View.OnClickListener listener) {
        // As with cancel, the flag is set even for empty text, which falls back to a default
        // label, and the listener must not be null.
        hasConfirm = true;
        if ("".equals(text)) {
            confirmButton.setText("确定");
        } else {
            confirmButton.setText(text);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题所显示的文本
     * @return alertDialog实例
     */
    public ConfirmDialogBuilder setTitle(CharSequence title) {
        // Same empty-string rule as setMessage: placeholder text with the flag left false. If the
        // message is also unset, updateVisibility then overwrites the title with its default
        // title.
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
            hasTitle = true;
        }
        return this;
    }

    /**
     * 创建dialog并显示
     */
    public void show() {
        // 显示之前先更新控件可见性
        updateVisibility();
        // Calling show() again reruns updateVisibility, which only adds visibility, and shows the
        // same dialog instance.
        dialog.show();
    }
}
