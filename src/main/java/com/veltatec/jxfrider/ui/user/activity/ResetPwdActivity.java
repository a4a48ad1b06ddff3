/*
 * Lets a signed-in rider change the password. The confirm button runs submitPasswordChange, which
 * checks the three fields locally and then posts the encrypted old and new passwords with the user
 * key. A server result of "ok" shows a success toast and closes the screen; any other result shows
 * the server's tips text.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.DensityUtils;
import com.lingu.myutils.EncryptUtils;
import android.text.TextUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.vector.update_app.utils.DrawableUtil;

import devtools.trace.core.DebugLogger;

import java.util.Map;

public class ResetPwdActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @BindView(R.id.mTextConfirm)
    TextView mTextConfirm;

    @BindView(R.id.mEditOldPWD)
    EditText mEditOldPWD;
    @BindView(R.id.mEditNewPWD)
    EditText mEditNewPWD;
    @BindView(R.id.mEditConfirmNewPWD)
    EditText mEditConfirmNewPWD;

    @BindView(R.id.mTopView)
    View mTopView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    public void initViews() {
        DebugLogger.log(separator);
        showDialog(getString(R.string.modify_password));

        // The confirm button gets a gradient background built from the two colours, with 22dp
        // converted to pixels as the first argument.
        mTextConfirm.setBackgroundDrawable(DrawableUtil.getDrawable(DensityUtils.dp2px(22.0F),
                ContextCompat.getColor(activity, R.color.colorLinearGradient1),
                ContextCompat.getColor(activity, R.color.colorLinearGradient2)));

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Checks stop at the first failure, in this order: old empty, old shorter than 6, new empty,
     * new shorter than 6, confirmation empty, confirmation different from new. For example, old
     * "abc123" with new "abcde" passes the first three checks and stops at the new password's
     * length check. The confirmation needs no length check of its own, since it must equal the
     * already checked new password.
     */
    private void submitPasswordChange() {

        String pwdOld = mEditOldPWD.getText().toString();
        String pwdNew = mEditNewPWD.getText().toString();
        String pwdNewConfirm = mEditConfirmNewPWD.getText().toString();

        if (TextUtils.isEmpty(pwdOld)) {
            showToast(getString(R.string.enter_old_password));
            return;
        }

        if (pwdOld.length() < 6) {
            showToast(getString(R.string.tips_please_input_valid_password));
            return;
        }

        if (TextUtils.isEmpty(pwdNew)) {
            showToast(getString(R.string.enter_new_password));
            return;
        }

        if (pwdNew.length() < 6) {
            showToast(getString(R.string.tips_please_input_valid_password));
            return;
        }

        if (TextUtils.isEmpty(pwdNewConfirm)) {
            showToast(getString(R.string.confirm_password));
            return;
        }

        if (!(pwdNew.equals(pwdNewConfirm))) {
            showToast(getString(R.string.tip_input_password_different));
            return;
        }


        MyHttpParams params = new MyHttpParams();
        params.addUserKey();

        // Both passwords are sent only as EncryptUtils.encrypt output, under the names password0
        // for the old one and password for the new one.
        OkGo.<String>post(ApiConfig.BASE_URL + "base_rider_change_password_mobile").tag(this)
                .params(params)
                .params("password0", EncryptUtils.encrypt(pwdOld))
                .params("password", EncryptUtils.encrypt(pwdNew))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a transport failure the response message is shown, and the screen
                        // stays open.
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = "";
                        String tips = "";
                        String json = response.body();
                        Map<String, String> map = JsonUtils.fromJsonPlain(
                                json, new TypeToken<Map<String, String>>() {
                                }.getType()
                        );
                        // A reply that parses to null or to an empty map shows nothing, leaving
                        // the user on the form.
                        if (map != null && map.size() > 0) {

                            result = map.get("result");
                            tips = map.get("tips");
                            if ("ok".equals(result)) {
                                showToast(getString(R.string.success_changed_password));
                                finish();
                            } else {
                                showToast(tips);
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.mTextConfirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.mTextConfirm:
                submitPasswordChange();
                break;

        }
    }
}
