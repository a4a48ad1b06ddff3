/*
 * Shows a confirm-style dialog with a title, four message lines and cancel/confirm buttons, sized
 * to 85% of the screen width. initView looks up the views and wires the buttons, and every setter
 * writes into those views, so the setters work only after initView has run. Cancel just closes the
 * dialog, while confirm closes it and then reports the click through the registered ClickListener.
 */
package com.veltatec.jxfrider.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lingu.myutils.AppUtils;
import com.veltatec.jxfrider.utils.ScreenSize;
import com.lingu.myutils.dialog.BaseDialog;
import com.veltatec.jxfrider.R;

public class ActionDialog extends BaseDialog {

    private TextView titleView;
    private TextView messageView;
    private TextView subMessageView;
    private TextView hintView;
    private TextView detailView;
    private Button cancelButton;
    private Button confirmButton;

    /**
     * Optional; while it is null, confirm still dismisses the dialog but nobody is notified.
     */
    private ClickListener clickListener;

    public ActionDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_action;
    }

    @Override
    public int getDialogWidth() {
        // For example, a 1080 px wide screen gives (int) 918.0 = 918 px.
        return (int) (ScreenSize.getScreenWidth() * 0.85);
    }

    @Override
    protected void initView() {
        super.initView();

        titleView = rootView.findViewById(R.id.tv_alert_title);
        messageView = rootView.findViewById(R.id.tv_action_message);
        subMessageView = rootView.findViewById(R.id.tv_action_sub_message);
        hintView = rootView.findViewById(R.id.tv_action_hint);
        detailView = rootView.findViewById(R.id.tv_action_detail);
        cancelButton = rootView.findViewById(R.id.btn_alert_cancel);
        confirmButton = rootView.findViewById(R.id.btn_alert_confirm);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the dialog closes even if the listener
                // throws.
                dismiss();

                if (clickListener != null) {
                    clickListener.onConfirm(view);
                }
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.NO_GRAVITY;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The message texts go through AppUtils.nullToEmpty, while the title and confirm label are
     * set exactly as given.
     */
    public void setMessage(String message) {
        messageView.setText(AppUtils.nullToEmpty(message));
    }

    public void setSubMessage(String subMessage) {
        subMessageView.setText(AppUtils.nullToEmpty(subMessage));
    }

    public void setHint(String hint) {
        hintView.setText(AppUtils.nullToEmpty(hint));
    }

    public void setDetail(String detail) {
        detailView.setText(AppUtils.nullToEmpty(detail));
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    /**
     * Replaces any earlier listener; passing null turns the confirm callback off.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only the confirm button reports through this; cancel has no callback.
     */
    public interface ClickListener {
        void onConfirm(View view);
    }
}
