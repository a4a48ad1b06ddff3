/*
 * Runs the rider login screen: the user enters a phone number, a password and an SMS code, ticks
 * the agreement box and submits. The code button posts the phone to the code-sending endpoint.
 * Only an ok result starts a 60-second countdown that blocks repeat taps. The login button
 * validates the inputs and posts them, with the password passed through EncryptUtils. On success
 * it stores the phone and user credentials and opens MainActivity. initViews prefills the saved
 * phone, turns two ranges of the agreement text into links, and shortly after opens a bottom
 * agreement dialog whose refusal closes the screen.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.EncryptUtils;
import com.lingu.myutils.DensityUtils;
import com.lingu.myutils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.JXFUserInfo;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.callback.ItemClickCallback;
import com.veltatec.jxfrider.callback.JsonStringCallback;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.WebActivity;
import com.veltatec.jxfrider.utils.AccountPrefs;
import com.veltatec.jxfrider.utils.ClickableTextBuilder;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.ScreenSize;
import com.veltatec.jxfrider.view.CustomDialog;
import com.veltatec.jxfrider.view.roundview.RTextView;
import devtools.trace.core.DebugLogger;

import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.pw_et)
    EditText pwEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.hide_iv)
    ImageView hideIv;
    @BindView(R.id.getCode_tv)
    TextView getCodeTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.top_view)
    View top_view;


    /**
     * Kept so onDestroy can cancel a running countdown. It stays null until a code is sent
     * successfully, and each later success replaces it with a new timer.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts true to match the masked password field. Each tap on hide_iv flips it, and both the
     * icon and the transformation are chosen from the new value.
     */
    private boolean passwordHidden = true;

    @OnClick({R.id.login_tv, R.id.getCode_tv, R.id.hide_iv})
    public void onViewClicked(View view) {
        // One handler serves the three buttons listed in @OnClick and dispatches on the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.login_tv:
                login();
                break;
            case R.id.getCode_tv:
                sendSmsCode();
                break;
            case R.id.hide_iv:
                passwordHidden = !passwordHidden;

                // Example: from the initial hidden state, the first tap sets the flag to false,
                // shows ic_switch_on and swaps in HideReturnsTransformationMethod, which displays
                // the password as plain text.
                hideIv.setImageResource(passwordHidden ? R.mipmap.ic_switch_off : R.mipmap.ic_switch_on);
                pwEt.setTransformationMethod(passwordHidden ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                break;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // The button stays unclickable for the full minute, and only onFinish makes it clickable
        // again.
        getCodeTv.setClickable(false);
        // Runs for 60000 ms in 1000 ms steps. Each tick shows whole seconds left by integer
        // division, so 42500 ms remaining displays 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTv.setText(getString(R.string.get_code_tips4, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                getCodeTv.setText(getString(R.string.getcode2));
                getCodeTv.setClickable(true);
            }
        }.start();
    }

    /**
     * 发送请求
     */
    private void sendSmsCode() {
        // Only emptiness is checked here. The number is sent as typed, with no trimming or format
        // check.
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.tips_phone_error4));
            return;
        }
        // The request, the key activetarget and the phone go through AccountPrefs.putParam. The
        // request it returns is tagged with this activity and executed.
        AccountPrefs.putParam(OkGo.post(ApiConfig.BASE_URL + "base_activecode_sendphone"), "activetarget", phone)
                .tag(this)
                .execute(new JsonStringCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, String> map = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        // A null or empty map shows no toast and starts no countdown.
                        if (map != null && map.size() > 0) {
                            String result = map.get("result");
                            String tips = map.get("tips");
                            // Only the literal result "ok" starts the countdown. Any other result
                            // shows the server's tips text, or the result itself when tips is
                            // empty.
                            if ("ok".equals(result)) {
                                showToast(getString(R.string.tips_code_success));
                                startCountDown();
                            } else {
                                showToast(TextUtils.isEmpty(tips) ? result : tips);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }
                });
    }

    /**
     * 登录
     */
    private void login() {
        DebugLogger.log(separator);
        final String phone = phoneEt.getText().toString();
        final String password = pwEt.getText().toString();
        String activeCode = codeEt.getText().toString();

        // Checks run in the order phone, password, code, agreement. The first failure shows its
        // toast and returns before any request is built.
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.tips_phone_error4));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_tips2));
            return;
        }

        if (TextUtils.isEmpty(activeCode)) {
            showToast(getString(R.string.getcode_tips));
            return;
        }

        if (!cbAgreement.isChecked()) {
            showToast(getString(R.string.rider_agreement_tips));
            return;
        }

        // The params from addUserKey go in first, then uservalue, the encrypted password and
        // activecode.
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();

        ((PostRequest) OkGo.post(ApiConfig.BASE_URL + "base_rider_login_mobile")
                .tag(this)
                .params(params)
                .params("uservalue", phone)
                .params("password", EncryptUtils.encrypt(password))
                .params("activecode", activeCode))
                .execute(new JsonStringCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, String> map = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (map != null && map.size() > 0) {
                            String result = map.get("result");
                            String tips = map.get("tips");
                            if ("ok".equals(result)) {
                                // The saved phone is read again from the field and trimmed. The
                                // user info below uses the untrimmed value captured when login
                                // started.
                                AccountPrefs.savePhone(phoneEt.getText().toString().trim());
                                String userId = map.get("userid");
                                String userKey = map.get("userkey");
                                JXFUserInfo userInfo = new JXFUserInfo();
                                userInfo.setUserid(userId);
                                userInfo.setUserkey(userKey);
                                userInfo.setPhone(phone);
                                // The userid and userkey from the response, together with the
                                // phone, are stored as a Parcelable under "user_info_jxf" before
                                // MainActivity opens. finish then takes the login screen off the
                                // back stack.
                                SpUtils.putParcelable(LoginActivity.this.activity, "user_info_jxf", userInfo);
                                startActivity(new Intent(LoginActivity.this.activity, MainActivity.class));
                                finish();
                            } else {
                                // Failures show tips, or the result when tips is empty. A null or
                                // empty map shows nothing.
                                showToast(TextUtils.isEmpty(tips) ? result : tips);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarView(top_view);
        immersionBar.init();
        // After the inherited bar is tied to top_view, a second builder requests dark status-bar
        // font and passes 0.2f as its alpha argument.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Recomputes the login button colour after every edit of the phone field. The password and
        // code fields never affect it.
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton(editable.toString());
            }
        });
    }

    /**
     * The background is a rounded drawable with a 3dp radius: faint when the text is empty, full
     * colour otherwise. Only the look changes, so login still performs its own empty checks.
     */
    private void updateLoginButton(String text) {
        loginTv.setBackgroundDrawable(com.vector.update_app.utils.DrawableUtil.getDrawable(DensityUtils.dp2px(3), TextUtils.isEmpty(text) ? ContextCompat.getColor(activity, R.color.colorPrimary_alpha_20) : ContextCompat.getColor(activity, R.color.colorPrimary_alpha_100)));
        loginTv.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initViews() {
        // Prefills the phone saved by the last successful login. The background line below tests
        // the trimmed text, so a phone of only spaces counts as empty here but not in
        // updateLoginButton.
        phoneEt.setText(AccountPrefs.getPhone());
        getCodeTv.setEnabled(true);
        loginTv.setBackgroundDrawable(com.vector.update_app.utils.DrawableUtil.getDrawable(DensityUtils.dp2px(3), TextUtils.isEmpty(phoneEt.getText().toString().trim()) ? ContextCompat.getColor(activity, R.color.colorPrimary_alpha_20) : ContextCompat.getColor(activity, R.color.colorPrimary_alpha_100)));

        SpannableString str = new SpannableString(tv_agree.getText());
        // Opens the service agreement in WebActivity. updateDrawState gives the span the agreement
        // colour and removes the default link underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("key_url", JXFRiderApp.Companion.getServiceProtocolUrl());
                intent.putExtra("key_title", getString(R.string.agreement_title));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary_agree));
                ds.setUnderlineText(false);
            }
        };
        // 7 to 15 and 16 to 22 are fixed character positions in tv_agree's text, with the end
        // exclusive. Editing that string shifts which characters open the service and privacy
        // pages.
        str.setSpan(clickableSpan, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("key_url", JXFRiderApp.Companion.getPrivacyProtocolUrl());
                intent.putExtra("key_title", getString(R.string.private_policy_title));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary_agree));
                ds.setUnderlineText(false);
            }
        };
        str.setSpan(clickableSpan2, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agree.setText(str);
        // LinkMovementMethod is what makes the spans respond to taps, and the transparent
        // highlight hides the pressed background.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree.setHighlightColor(Color.TRANSPARENT);
        // The dialog opens 200 ms after initViews, posted through a Handler on the current
        // thread's looper.
        new Handler().postDelayed(this::showAgreementDialog, 200);

    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen without calling super, so the login activity is
        // not finished.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    private void showAgreementDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: on a display 1920 pixels tall the dialog is 960 pixels high, pinned to the
        // bottom and as wide as ScreenSize reports.
        int screenHeight = dm.heightPixels;
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        builder.setLayout(R.layout.dialog_agreement);
        // Neither back nor an outside tap can dismiss it, so the user must agree or refuse.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setShowAtBottom(true);
        builder.setSize(ScreenSize.getScreenWidth(), screenHeight / 2);
        builder.setDimAmount(0.5f);
        builder.setAnimStyle(R.style.BottomDialogAnim);
        CustomDialog dialog = builder.build();
        dialog.show();
        dialog.setOnAgreeClickListener(v -> builder.dismiss());
        // Refusing dismisses the dialog and finishes the login activity, while agreeing only
        // dismisses it.
        dialog.setOnRefuseClickListener(v -> {
            builder.dismiss();
            finish();
        });
        TextView tvTitle = builder.getContentView().findViewById(R.id.tv_title);
        TextView tv_cancle = (RTextView) builder.getContentView().findViewById(R.id.tv_cancel);
        TextView tv_confirm = (RTextView) builder.getContentView().findViewById(R.id.tv_confirm);
        tv_cancle.setText("不同意");
        tv_confirm.setText("同意并继续");

        // Both keywords are coloured and underlined in the dialog text. A click tests the clicked
        // text against each keyword in turn and opens the matching page in WebActivity.
        ClickableTextBuilder clickableTextBuilder = new ClickableTextBuilder(tvTitle, getResources().getString(R.string.agreement_dialog_content));
        clickableTextBuilder.setTextColor(getResources().getColor(R.color.blue2));
        clickableTextBuilder.addKeyword("《示例用户服务协议》");
        clickableTextBuilder.addKeyword("《示例骑手隐私政策》");
        clickableTextBuilder.setUnderlined(true);
        clickableTextBuilder.setClickListener(new ItemClickCallback<String>() {
            @Override
            public void onItemClick(String text) {
                super.onItemClick(text);
                if (text.contains("《示例骑手隐私政策》")) {
                    Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                    intent.putExtra("key_url", JXFRiderApp.Companion.getPrivacyProtocolUrl());
                    intent.putExtra("key_title", getString(R.string.private_policy_title));
                    startActivity(intent);
                }
                if (text.contains("《示例用户服务协议》")) {
                    Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                    intent.putExtra("key_url", JXFRiderApp.Companion.getServiceProtocolUrl());
                    intent.putExtra("key_title", getString(R.string.agreement_title));
                    startActivity(intent);
                }
            }
        });
        clickableTextBuilder.apply();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from updating getCodeTv after the activity is destroyed.
        // The timer is null if no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
