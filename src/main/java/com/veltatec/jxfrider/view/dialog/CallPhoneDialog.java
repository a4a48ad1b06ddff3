/*
 * Lists up to three shop numbers, the receiver and the registered user as tappable lines, and
 * dials the tapped number after asking for the call permission. Each setter builds its line as a
 * bold, blue label-plus-value text, and the receiver and register setters also keep the bare
 * number in a field. onClick picks the number for the tapped view, requestCallPermission asks for
 * CALL_PHONE, and dial opens the phone's dialer once that permission is granted. initView hides
 * the title, and setTitle only changes its text.
 */
package com.veltatec.jxfrider.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lingu.myutils.AppUtils;
import com.veltatec.jxfrider.utils.ScreenSize;
import com.lingu.myutils.SpannableUtils;
import com.lingu.myutils.dialog.BaseDialog;
import com.lingu.myutils.permission.PermissionHelper;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.utils.ToastUtils;
import com.orhanobut.logger.Logger;

/**
 * 打电话选择框
 */
public class CallPhoneDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Taken from the constructor's context; used for the permission request, the denial toast and
     * starting the dialer.
     */
    private Activity activity;

    public TextView titleView;
    private Button closeButton;
    private TextView shopPhone1;
    public TextView shopPhone2;
    public TextView shopPhone3;
    private TextView receiverView;
    public TextView registerView;
    public LinearLayout firstPhoneLayout;
    public LinearLayout secondPhoneLayout;
    public LinearLayout thirdPhoneLayout;

    /**
     * Filled by setReceiver and dialed as is when the receiver line is tapped; it stays null until
     * setReceiver runs.
     */
    public String receiverPhone;
    /**
     * Filled by setRegister and dialed as is when the register line is tapped.
     */
    public String registerPhone;

    public CallPhoneDialog(Context context) {
        super(context, R.style.custom_dialog);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    public int getDialogWidth() {
        return (int) (ScreenSize.getScreenWidth() * 0.85);
    }

    @Override
    protected void initView() {
        super.initView();

        titleView = rootView.findViewById(R.id.tv_alert_title);
        // The title starts hidden, and nothing in this class makes it visible again.
        titleView.setVisibility(View.GONE);
        shopPhone1 = rootView.findViewById(R.id.tv_dialog_call_phone_shop1);
        receiverView = rootView.findViewById(R.id.tv_dialog_call_phone_receiver);
        firstPhoneLayout = rootView.findViewById(R.id.ll_dialog_call_phone_1);
        secondPhoneLayout = rootView.findViewById(R.id.ll_dialog_call_phone_2);
        thirdPhoneLayout = rootView.findViewById(R.id.ll_dialog_call_phone_3);
        registerView = rootView.findViewById(R.id.tv_dialog_call_phone_register);
        shopPhone2 = rootView.findViewById(R.id.tv_dialog_call_phone_shop2);
        shopPhone3 = rootView.findViewById(R.id.tv_dialog_call_phone_shop3);
        closeButton = rootView.findViewById(R.id.btn_alert_cancel);

        shopPhone1.setOnClickListener(this);
        receiverView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        shopPhone2.setOnClickListener(this);
        shopPhone3.setOnClickListener(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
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
     * The shown text is the label followed by the number. onClick passes this whole text on, and
     * dial drops the label.
     */
    public void setShopPhone1(String phone) {
        SpannableUtils.SpannableBuilder builder = SpannableUtils.getBuilder("商家电话：");
        builder.append(phone);
        builder.setForegroundColor(ContextCompat.getColor(AppUtils.getContext(), R.color.blue_normal));
        builder.setBold();
        shopPhone1.setText(builder.create());
    }

    public void setShopPhone2(String phone) {
        SpannableUtils.SpannableBuilder builder = SpannableUtils.getBuilder("商家电话：");
        builder.append(phone);
        builder.setForegroundColor(ContextCompat.getColor(AppUtils.getContext(), R.color.blue_normal));
        builder.setBold();
        shopPhone2.setText(builder.create());
    }

    public void setShopPhone3(String phone) {
        SpannableUtils.SpannableBuilder builder = SpannableUtils.getBuilder("商家电话：");
        builder.append(phone);
        builder.setForegroundColor(ContextCompat.getColor(AppUtils.getContext(), R.color.blue_normal));
        builder.setBold();
        shopPhone3.setText(builder.create());
    }

    public void setReceiver(String receiverName, String receiverPhone, String address) {
        this.receiverPhone = receiverPhone;

        SpannableUtils.SpannableBuilder builder = SpannableUtils.getBuilder("收货用户：");
        // For phone P, name N and address A, the line reads the label followed by "PN (A)"; a tap
        // dials receiverPhone, not this text.
        builder.append(receiverPhone + receiverName + " (" + address + ")");
        builder.setForegroundColor(ContextCompat.getColor(AppUtils.getContext(), R.color.blue_normal));
        builder.setBold();
        receiverView.setText(builder.create());
    }

    public void setRegister(String userName, String phone) {
        this.registerPhone = phone;

        SpannableUtils.SpannableBuilder builder = SpannableUtils.getBuilder("注册用户：");
        builder.append(phone);
        builder.setForegroundColor(ContextCompat.getColor(AppUtils.getContext(), R.color.blue_normal));
        builder.setBold();
        registerView.setText(builder.create());
    }

    private void requestCallPermission(String phone) {
        final PermissionHelper mHelper = PermissionHelper.with(activity);
        // Request code 110 identifies this CALL_PHONE request.
        mHelper.setRequestCode(110);
        mHelper.setPermissions(Manifest.permission.CALL_PHONE);
        mHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                Logger.d("成功授予gps限:");
                // Dialing happens only after a grant; a denial shows a reminder toast and dials
                // nothing.
                dial(phone);
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.show(activity, activity.getResources().getString(R.string.permission_authorization_remind));
            }
        });
    }

    private void dial(String phone) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in instead of placing the call.
            // Only shop-line text carries the label, so receiver and register numbers pass through
            // unchanged.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("商家电话：", "")));
            // NEW_TASK lets the dialer start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_call_phone_shop1:
                requestCallPermission(shopPhone1.getText().toString());
                break;
            case R.id.tv_dialog_call_phone_receiver:
                requestCallPermission(receiverPhone);
                break;
            case R.id.tv_dialog_call_phone_register:
                requestCallPermission(registerPhone);
                break;
            case R.id.tv_dialog_call_phone_shop2:
                requestCallPermission(shopPhone2.getText().toString());
                break;
            case R.id.tv_dialog_call_phone_shop3:
                requestCallPermission(shopPhone3.getText().toString());
                break;
        }
    }
}
