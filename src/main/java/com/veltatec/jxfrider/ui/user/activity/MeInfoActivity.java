/*
 * Shows the signed-in rider's profile screen: name, masked phone and avatar, a grid menu, a column
 * of shortcut rows that open other screens, and a logout action. initViews first fills the views
 * from the locally stored user record. initData then posts a profile request. Its reply refreshes
 * the views, writes the record back to shared preferences under "user_info_jxf" and sends a push
 * alias built from the rider id. Grid taps are routed by position in onItemClick and row taps by
 * view id in onViewClicked, and both lead to the same activities. Logout clears that stored
 * record, sends a push action without an alias and returns to the login screen.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.ActivityStackManager;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.DeviceUtils;
import com.lingu.myutils.SpUtils;
import android.text.TextUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.MenuAdapter;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.HttpUser;
import com.veltatec.jxfrider.bean.JXFUserInfo;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.callback.JsonCallback;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.push.JPushResultHandler;
import com.veltatec.jxfrider.ui.main.activity.MessageActivity;
import com.veltatec.jxfrider.ui.main.activity.WebActivity;
import com.veltatec.jxfrider.utils.ImageLoader;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.NonScrollGridView;
import com.veltatec.jxfrider.view.CircleImageView;
import com.veltatec.jxfrider.view.TitleLayout;
import com.veltatec.jxfrider.view.dialog.ConfirmDialogBuilder;

import devtools.trace.core.DebugLogger;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The activity is its own grid item listener; httpUser stays null until the profile request
 * succeeds, which the ranking entry relies on.
 */
public class MeInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.gv_main_menu)
    NonScrollGridView gvMainMenu;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.iv_mine)
    CircleImageView mCircleImage;
    @BindView(R.id.tv_mine_name)
    TextView mTextNickName;
    @BindView(R.id.tv_mine_phone)
    TextView mTextPhone;
    @BindView(R.id.layout_updatepwd)
    TitleLayout mTLUpdatePWD;
    @BindView(R.id.layout_comment)
    TitleLayout mTLComment;
    @BindView(R.id.layout_hisorder)
    TitleLayout mTLHisOrder;
    @BindView(R.id.layout_statistics)
    TitleLayout mTLStatistics;
    @BindView(R.id.layout_settings)
    TitleLayout mTLSettings;
    @BindView(R.id.tv_mine_exit)
    TextView mTextExitLogon;

    /**
     * Stored record from UserInfo.get(); when it is null the profile request is skipped, so the
     * reply handler can write into it without a null check.
     */
    private JXFUserInfo jxfUserInfo;
    /**
     * Filled once from the me_menu string array; its order must match the position cases in
     * onItemClick.
     */
    private final List<String> menuItems = new ArrayList<>();
    private HttpUser httpUser;
    /**
     * Latest avatar address, taken first from the stored record and then from the server reply,
     * and passed on to the ranking screen.
     */
    private String avatarUrl;
    /**
     * Built on the first logout click and reused for every later click.
     */
    private ConfirmDialogBuilder exitDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Reserves status-bar space with the top placeholder view.
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    public void initViews() {
        DebugLogger.log(separator);
        String[] arrayMenu = AppUtils.getStringArray(R.array.me_menu);
        menuItems.addAll(Arrays.asList(arrayMenu));
        MenuAdapter adapter = new MenuAdapter(activity, menuItems);
        gvMainMenu.setAdapter(adapter);
        // Badge count comes from the caller's "unread_messages" extra; an absent extra gives 0.
        adapter.setCount(getIntent().getIntExtra("unread_messages", 0));
        jxfUserInfo = UserInfo.get();
        try {
            // Views are filled only when a stored record with a non-empty name exists; otherwise
            // the layout defaults stay until the request replies.
            if (null != jxfUserInfo && !TextUtils.isEmpty(jxfUserInfo.getRidername())) {
                mTextNickName.setText(AppUtils.nullToEmpty(jxfUserInfo.getRidername()));
                mTextPhone.setText(AppUtils.nullToEmpty(jxfUserInfo.getRidermobile()));
                // The avatar address is the app image base URL with the stored relative image path
                // appended.
                avatarUrl = JXFRiderApp.Companion.getImageBaseUrl() + jxfUserInfo.getRiderimage();
                ImageLoader.load(activity, avatarUrl, mCircleImage, R.mipmap.ic_default_avatar);
            }
            // The back control finishes only this screen.
            findViewById(R.id.mine_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        gvMainMenu.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        requestUserInfo();
    }

    /**
     * 获取用户信息请求
     */
    private void requestUserInfo() {
        // No stored record means no session; returning here also protects the setters used in
        // onSuccess.
        if (null == jxfUserInfo) {
            return;
        }
        DebugLogger.log(separator);
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        String url = ApiConfig.BASE_URL + "base_user_view";
        // The request is tagged with the activity, so OkGo can cancel it by that tag.
        OkGo.<String>post(url).tag(this).params(params).execute(new JsonCallback<String>() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // After the callback's own error handling, the response message is shown as a
                // toast.
                showToast(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    httpUser = JsonUtils.fromJson(body, HttpUser.class);
                    // Any result other than "ok" leaves the views and stored data unchanged;
                    // exceptions below are caught and only their stack trace is printed.
                    if (null != httpUser && "ok".equals(httpUser.result)) {
                        if (!"".equals(AppUtils.nullToEmpty(httpUser.ridermobile))) {
                            // 获取完整的电话号码
                            String phone = AppUtils.nullToEmpty(httpUser.ridermobile);
                            // 截取部分phone
                            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());

                            mTextPhone.setText(httpUser.ridername + "   " + phone);
                        }
                        mTextNickName.setText(AppUtils.nullToEmpty(httpUser.ridername));
                        avatarUrl = JXFRiderApp.Companion.getImageBaseUrl() + httpUser.riderimage;
                        ImageLoader.load(activity, avatarUrl, mCircleImage, R.mipmap.ic_default_avatar);
                        // 更新sp持久化信息
                        jxfUserInfo.setRidermobile(httpUser.ridermobile);
                        jxfUserInfo.setRidername(httpUser.ridername);
                        jxfUserInfo.setRiderimage(httpUser.riderimage);
                        jxfUserInfo.setRiderid(httpUser.riderid);
                        SpUtils.putParcelable(activity, "user_info_jxf", jxfUserInfo);

                        // 设置标签
                        JPushResultHandler.PushMessage msg = new JPushResultHandler.PushMessage();
                        msg.action = 2;
                        // Shared static counter, bumped before each push call so every call
                        // carries a new sequence number.
                        JPushResultHandler.sequence++;

                        Set<String> tags = new LinkedHashSet<>(); // 有序
                        // The prefix depends on the host: rider id 42 gives "rider_tid42" on the
                        // dev host and "rider_uid42" otherwise.
                        String tagKey = JXFRiderApp.Companion.isDevHost() ? "rider_tid" : "rider_uid";
                        String uTag = tagKey + httpUser.riderid;
                        tags.add(uTag);
                        // The alias, flagged by isAliasAction, goes to the push handler with
                        // action 2.
                        msg.alias = uTag;
                        msg.isAliasAction = true;
                        JPushResultHandler.getInstance().handleAction(getApplicationContext(), JPushResultHandler.sequence, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of the me_menu array; any position above 8 is ignored.
        switch (position) {
            case 0: // 统计
                startActivity(new Intent(activity, MeStatisticsActivity.class));
                break;
            case 1: // 修改密码
                startActivity(new Intent(activity, ResetPwdActivity.class));
                break;
            case 2: // 历史订单
                startActivity(new Intent(activity, HistoryOrderActivity.class));
                break;
            case 3: // 我的评论
                startActivity(new Intent(activity, CommentActivity.class));
                break;
            case 4: // 系统设置
                startActivity(new Intent(activity, MeSettingsActivity.class));
                break;
            case 5: // 消息中心
                startActivity(new Intent(activity, MessageActivity.class));
                break;
            case 6: { // 修改推送设置
                // The brand is lower-cased so the comparisons below ignore case; a few brands get
                // their own guide page and every other brand gets the generic one.
                String brand = DeviceUtils.getBrand().toLowerCase();
                Logger.d("brand：" + brand);
                String url ;
                if ("huawei".equals(brand)) {
                    url = "https://app.delivery-portal.example/webapp/rider/HUAWEI.html";
                } else if ("xiaomi".equals(brand)) {
                    url = "https://app.delivery-portal.example/webapp/rider/XIAOMI.html";
                } else if ("meizu".equals(brand)) {
                    url = "https://app.delivery-portal.example/webapp/rider/MEIZU.html";
                } else if ("oppo".equals(brand) | "vivo".equals(brand)) {
                    url = "https://app.delivery-portal.example/webapp/rider/OPPO-VIVO.html";
                } else {
                    url = "https://app.delivery-portal.example/webapp/rider/Android_Guide.html";
                }
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("key_title", getString(R.string.setup_guide));
                intent.putExtra("key_url", url);
                startActivity(intent);
            }
            break;
            case 7: { // 意见反馈
                StringBuilder sb = new StringBuilder();
                // app_version
                String app_version = "app_version";
                // mobile_sys
                String mobile_sys = "mobile_sys";
                // mobile_brand
                String mobile_brand = "mobile_brand";
                // sys_type
                String sys_type = "sys_type";

                // The query string is built by hand, e.g. OS 10, brand B, model M gives
                // ?mobile_sys=Android_10&mobile_brand=B_M&app_version=<version name>&sys_type=1,
                // with values appended exactly as returned.
                sb.append("https://app.delivery-portal.example/webapp/h5/advise.html");
                sb.append("?");
                sb.append(mobile_sys).append("=").append("Android_").append(DeviceUtils.getOsVersion()).append("&");
                sb.append(mobile_brand).append("=").append(DeviceUtils.getBrand()).append("_").append(DeviceUtils.getModel()).append("&");
                sb.append(app_version).append("=").append(AppUtils.getVersionName()).append("&");
                sb.append(sys_type).append("=").append("1");

                Logger.d("WebActivity:" + sb.toString());

                Intent intent = new Intent(activity, WebActivity.class);
                // The title is left empty, and the same address is also passed as the share value.
                intent.putExtra("key_title", "");
                intent.putExtra("key_url", sb.toString());
                intent.putExtra("key_share", sb.toString());
                startActivity(intent);
            }
            break;
            case 8: { // 站内排名
                Intent intent = new Intent(activity, SiteRankingActivity.class);
                // ridername is null until the profile request succeeds, while avatarUrl may
                // already hold the stored record's address.
                intent.putExtra("avatarUrl", avatarUrl);
                intent.putExtra("ridername", httpUser != null ? httpUser.ridername : null);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @OnClick({R.id.layout_updatepwd, R.id.layout_hisorder, R.id.layout_statistics,
            R.id.layout_settings, R.id.layout_comment, R.id.tv_mine_exit})
    public void onViewClicked(View v) {
        // Shortcut rows open the same screens as the matching grid entries; the exit text opens
        // the logout dialog.
        switch (v.getId()) {
            case R.id.layout_updatepwd:
                Intent intentUpdatePwd = new Intent(activity, ResetPwdActivity.class);
                startActivity(intentUpdatePwd);
                break;
            case R.id.layout_hisorder:
                Intent intentHistoryOrder = new Intent(activity, HistoryOrderActivity.class);
                startActivity(intentHistoryOrder);
                break;
            case R.id.layout_comment:
                Intent intentComment = new Intent(activity, CommentActivity.class);
                startActivity(intentComment);
                break;
            case R.id.layout_statistics:
                Intent intentStatistics = new Intent(activity, MeStatisticsActivity.class);
                startActivity(intentStatistics);
                break;
            case R.id.layout_settings:
                Intent intentSettings = new Intent(activity, MeSettingsActivity.class);
                startActivity(intentSettings);
                break;
            case R.id.tv_mine_exit:
                // "0" is the only tag for which showExitDialog builds the dialog.
                showExitDialog("0");
                break;
            default:
                break;
        }
    }

    /**
     * 注销登录
     */
    private void showExitDialog(String tag) {
        // The dialog is built only on the first call with tag "0"; later calls just show the
        // existing instance.
        if ("0".equals(tag) && null == exitDialog) {
            exitDialog = new ConfirmDialogBuilder(activity); // 初始化控件对象
            exitDialog.build();
            exitDialog.setTitle(getString(R.string.log_out));
            exitDialog.setMessage(getString(R.string.log_out_sure));
            exitDialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            exitDialog.setConfirmButton(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 清除并重置sp中用户信息
                    // Saving null under "user_info_jxf" replaces the record that requestUserInfo
                    // wrote.
                    SpUtils.putParcelable(activity, "user_info_jxf", null);

                    // 取消标签
                    JPushResultHandler.PushMessage msg = new JPushResultHandler.PushMessage();
                    // No alias is set here; action 3 with the alias flag goes to the push handler
                    // with a fresh sequence number.
                    msg.action = 3;
                    JPushResultHandler.sequence++;
                    msg.isAliasAction = true;
                    JPushResultHandler.getInstance().handleAction(getApplicationContext(), JPushResultHandler.sequence, msg);

                    // The login screen is started before the activity stack is finished.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // 清除登录页之上的Activity
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    // 关闭所有Activity
                    ActivityStackManager.getInstance().finishAllActivities();
                }

            });
        }
        exitDialog.show();
    }
}
