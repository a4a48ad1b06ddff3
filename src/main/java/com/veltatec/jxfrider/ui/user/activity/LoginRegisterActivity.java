/*
 * Runs the rider login screen, which offers two ways in, chosen by tab: a phone number plus an
 * encrypted password, or a phone number plus an SMS code. initViews fills the tabs, restores the
 * last saved phone and starts an asynchronous system-info request; initListener keeps currentTab
 * in step with the selected tab. onViewClicked uses currentTab to pick the login request. A
 * successful login stores the user id, key and phone as a parcelable in preferences, opens
 * MainActivity and finishes this screen. Both the SMS-code countdown and the agreement links
 * depend on state set by earlier asynchronous responses.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.DensityUtils;
import com.lingu.myutils.EncryptUtils;
import com.lingu.myutils.SpUtils;
import android.text.TextUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.JXFUserInfo;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.RiderSystemInfo;
import com.veltatec.jxfrider.bean.TabEntity;
import com.veltatec.jxfrider.callback.JsonStringCallback;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.WebActivity;
import com.veltatec.jxfrider.utils.AccountPrefs;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.ToastUtils;
import com.vector.update_app.utils.DrawableUtil;
import devtools.trace.core.DebugLogger;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Map;

public class LoginRegisterActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.mLLCode)
    View mLLCode;

    @BindView(R.id.phone_view)
    EditText phoneView;

    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.mEditPwd)
    EditText mEditPwd;

    @BindView(R.id.mTextCode)
    TextView mTextCode;

    @BindView(R.id.mTextLogin)
    TextView mTextLogin;

    @BindView(R.id.agreement_view)
    TextView agreementView;

    @BindView(R.id.privacy_view)
    TextView privacyView;


    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.view_test)
    View viewTest;
    /**
     * Filled once in initViews from tabTitles, so each entry's index equals the tab position
     * reported to onTabSelect.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index 0 means password login and anything else means code login; it is read by onViewClicked
     * and written only by the tab listener.
     */
    private int currentTab = 0;

    private String[] tabTitles = {"密码登录", "验证码登录"};
    /**
     * Null until the first successful code send; onDestroy cancels it if it exists.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null until base_system_info answers successfully, and stays null for good if that
     * request fails.
     */
    private RiderSystemInfo riderSystemInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.login_register_activity;
    }


    /**
     * Called only after the server reports "ok" for a code send; it switches the button to its
     * waiting style and blocks clicks for 60 seconds.
     */
    private void startCountDown() {
        DrawableUtil.setTextStrokeTheme(mTextCode, DensityUtils.dp2px(1.0F), DensityUtils.dp2px(15.0F),
                ContextCompat.getColor(activity, R.color.blue_4AA0F5));
        // Blocking clicks stops a second send while the countdown runs; onFinish restores
        // clickability and the theme colour.
        mTextCode.setClickable(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, e.g. 54 300 ms left shows 54
                // seconds.
                mTextCode.setText("重新获取" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mTextCode.setText("重新获取");

                DrawableUtil.setTextStrokeTheme(mTextCode, DensityUtils.dp2px(1.0F), DensityUtils.dp2px(15.0F),
                        ContextCompat.getColor(activity, R.color.blue_theme));
                mTextCode.setClickable(true);
            }
        }.start();
    }

    private void sendSmsCode() {
        String phone = phoneView.getText().toString();
        // An empty phone stops the request locally; the number is not checked for format before
        // sending.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号");
            return;
        }
        PostRequest postRequest = OkGo.post(ApiConfig.BASE_URL + "base_activecode_sendphone");
        AccountPrefs.putParam(postRequest, "activetarget", phone).tag(this).execute(new JsonStringCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                Map<String, String> result = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                }.getType());
                // A null or empty parsed body produces no toast and no countdown, so the user gets
                // no feedback.
                if (result != null && result.size() > 0) {
                    String s = result.get("result");
                    String tips = result.get("tips");
                    // Only a "result" of exactly "ok" counts as success; any other value shows the
                    // server's tips text.
                    if ("ok".equals(s)) {
                        showToast("验证码发送成功,请注意查收！");
                        startCountDown();
                    } else {
                        showToast(tips);
                    }
                }
            }
        });
    }


    /**
     * Validates phone and password, then posts them with the user key parameters; phone and
     * password are taken as typed, without trimming.
     */
    private void loginByPassword() {
        DebugLogger.log(separator);

        String phone = phoneView.getText().toString();
        String pwd = mEditPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }

        MyHttpParams params = new MyHttpParams();
        params.addUserKey();

        // Tagging with this lets OkGo requests be cancelled by this activity as a group.
        PostRequest postRequest = OkGo.post(ApiConfig.BASE_URL + "base_rider_login_mobile").tag(this).params(params);
        postRequest.params("uservalue", phone)
                .params("password", EncryptUtils.encrypt(pwd)).execute(new JsonStringCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                Map<String, String> result = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                }.getType());
                if (result != null && result.size() > 0) {
                    String s = result.get("result");
                    String tips = result.get("tips");
                    if ("ok".equals(s)) {
                        //登录成功
                        AccountPrefs.savePhone(phoneView.getText().toString().trim());
                        String userId = result.get("userid");
                        String userKey = result.get("userkey");
                        JXFUserInfo userInfo = new JXFUserInfo();
                        userInfo.setUserid(userId);
                        userInfo.setUserkey(userKey);
                        userInfo.setPhone(phone);
                        // Stored under "user_info_jxf", the same key the code-login path writes,
                        // so both paths leave the same saved record.
                        SpUtils.putParcelable(activity, "user_info_jxf", userInfo);
                        startActivity(new Intent(activity, MainActivity.class));
                        // Finishing removes the login screen, so Back from MainActivity does not
                        // return here.
                        finish();

                    } else {
                        //登录失败
                        showToast(tips);
                    }
                }
            }
        });

    }

    /**
     * Posts the phone and the typed SMS code; unlike the password path it adds no user-key
     * parameters and does not encrypt the code.
     */
    private void loginByCode() {
        DebugLogger.log(separator);

        String phone = phoneView.getText().toString();
        String code = mEditCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入手机验证码");
            return;
        }


        PostRequest postRequest = OkGo.post(ApiConfig.BASE_URL + "base_rider_login_mobile_activecode").tag(this);
        postRequest.params("uservalue", phone)
                .params("activecode", code).execute(new JsonStringCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                Map<String, String> result = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                }.getType());
                if (result != null && result.size() > 0) {
                    String s = result.get("result");
                    if ("ok".equals(s)) {
                        //登录成功
                        AccountPrefs.savePhone(phoneView.getText().toString().trim());
                        String userId = result.get("userid");
                        String userKey = result.get("userkey");
                        JXFUserInfo userInfo = new JXFUserInfo();
                        userInfo.setUserid(userId);
                        userInfo.setUserkey(userKey);
                        userInfo.setPhone(phone);
                        // Unlike the password path, this also hands the user to
                        // JXFRiderApp.Companion before persisting it.
                        JXFRiderApp.Companion.setUserInfo(userInfo);

                        SpUtils.putParcelable(activity, "user_info_jxf", userInfo);
                        startActivity(new Intent(activity, MainActivity.class));
                        finish();

                    } else {
                        // tips is read only on failure, because this path shows a toast only when
                        // login fails.
                        String tips = result.get("tips");
                        //登录失败
                        showToast(ToastUtils.nullToEmpty(tips).isEmpty() ? "操作失败" : tips);
                    }
                }
            }
        });

    }

    /**
     * The request is asynchronous, so riderSystemInfo may still be null when the user taps an
     * agreement link; errors are ignored and leave it null.
     */
    private void fetchSystemInfo() {
        DebugLogger.log(separator);

        PostRequest postRequest = OkGo.post(ApiConfig.BASE_URL + "base_system_info").tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Logger.json(body);
                // The field is replaced only on success, so the agreement and privacy links stay
                // inactive until this runs.
                riderSystemInfo = JsonUtils.fromJson(body, RiderSystemInfo.class);
            }
        });

    }


    @Override
    public void initViews() {
        DebugLogger.log(separator);

        // Restores the phone saved by the last successful login.
        phoneView.setText(AccountPrefs.getPhone());
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        // The tab layout shows the password tab first, which matches the initial currentTab of 0.
        commonTabLayout.setTabData(tabEntities);
        DrawableUtil.setTextStrokeTheme(mTextCode, DensityUtils.dp2px(1.0F), DensityUtils.dp2px(15.0F),
                ContextCompat.getColor(activity, R.color.blue_theme));
        mTextCode.setEnabled(true);

        // Gives the login button a rounded background with a 22 dp corner in the blue colour.
        mTextLogin.setBackgroundDrawable(DrawableUtil.getDrawable(
                DensityUtils.dp2px(22.0F), ContextCompat.getColor(activity, R.color.blue)
        ));

        fetchSystemInfo();

        // Set here rather than through the binding, so these two views get plain, non-debounced
        // listeners.
        agreementView.setOnClickListener(this::onAgreementClick);
        privacyView.setOnClickListener(this::onPrivacyClick);

    }

    private void onAgreementClick(View view){
        // system info may not have loaded yet
        if(riderSystemInfo==null||riderSystemInfo.base==null){
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        // The URL comes from the server response, not from a constant in the app.
        intent.putExtra("key_url", riderSystemInfo.base.protocol_service);
        intent.putExtra("key_title", "迅捷达-用户服务协议");
        startActivity(intent);
    }

    private void onPrivacyClick(View view){
        // system info may not have loaded yet
        if(riderSystemInfo==null||riderSystemInfo.base==null){
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", riderSystemInfo.base.protocol_privacy);
        intent.putExtra("key_title", "迅捷达隐私权政策");
        startActivity(intent);
    }

    @Override
    public void initData() {

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Ties the status-bar padding to mTopView so the content starts below the status bar.
        immersionBar.statusBarView(mTopView);
        immersionBar.init();

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.init();

    }

    @Override
    public void initListener() {

        // Switching tabs swaps the password field and the code row and clears the field that
        // becomes visible, so input typed for one mode never carries into the other.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                if (position == 0) {
                    mLLCode.setVisibility(View.GONE);
                    mEditPwd.setVisibility(View.VISIBLE);
                    mEditPwd.setText("");
                } else {
                    mLLCode.setVisibility(View.VISIBLE);
                    mEditPwd.setVisibility(View.GONE);
                    mEditCode.setText("");
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }


    /**
     * Back sends the user to the home screen instead of finishing, so this activity stays in its
     * task and no other screen shows through.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.mTextLogin, R.id.mTextCode})
    public void onViewClicked(View view) {
        // Both ids share this handler through the binding's listeners; the login button chooses
        // the request type from currentTab at tap time.
        switch (view.getId()) {
            case R.id.mTextLogin:
                if (currentTab == 0) {
                    loginByPassword();
                } else {
                    loginByCode();
                }
                break;
            case R.id.mTextCode:
                sendSmsCode();
                break;
        }
    }
}
