/*
 * Builds the rider's settings screen. The help, privacy, terms and about rows open WebActivity
 * with a URL and a title extra. The cache row clears the cache and refreshes its size label, and
 * the language row opens LanguageSetActivity. onViewClicked handles every row tap; it is reached
 * through the generated binding and, for the cache row's left part, through initListener. The
 * check row uploads the file at FileUtils.getUploadFilePath and keeps the returned full_url in
 * shareUrl for the copy dialog. The home row asks the system to exempt the app from battery
 * optimization, and onActivityResult reports the outcome under request code 1000.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.AppUtils;
import android.text.TextUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.callback.JsonStringCallback;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.WebActivity;
import com.veltatec.jxfrider.utils.CacheUtil;
import com.veltatec.jxfrider.utils.FileUtils;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.view.TitleLayout;
import com.veltatec.jxfrider.view.dialog.ConfirmDialogBuilder;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class MeSettingsActivity extends BaseActivity {


    /**
     * Set from the upload response's full_url before the result is checked. It is read when the
     * share dialog is shown and again when its confirm button is tapped.
     */
    String shareUrl;

    @BindView(R.id.mTlAbout)
    TitleLayout mTlAbout;

    @BindView(R.id.mTlCache)
    TitleLayout mTlCache;

    @BindView(R.id.mTopView)
    View mTopView;


    /**
     * Filled in initData; while it is empty, the about row falls back to AboutActivity.
     */
    private String aboutUrl = "";
    /**
     * Created on the first successful upload and reused for later ones.
     */
    private ConfirmDialogBuilder shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_settings;
    }

    @Override
    public void initData() {
        // The version suffix is always appended, so aboutUrl is never empty after this runs, even
        // if the base URL is null. The about row then opens the web page.
        aboutUrl = JXFRiderApp.Companion.getAboutUsUrl() + "?version=" + AppUtils.getVersionCode(activity);
        updateCacheSize();
    }

    /**
     * If the size lookup throws, the label keeps its previous text and the log line shows null.
     */
    private void updateCacheSize() {
        String cacheSize = null;
        try {
            cacheSize = CacheUtil.getTotalCacheSize(activity);
            mTlCache.setRightText(cacheSize, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("cacheSize:" + cacheSize);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mTopView is handed to the bar as its status-bar view before init, so the layout's top
        // spacer is handled by ImmersionBar.
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();


    }

    @Override
    public void initListener() {

        // A tap on the left part of the cache row goes through the same switch as a tap on the
        // whole row, because the view passed carries the id R.id.mTlCache.
        mTlCache.setOnLeftClickListener(new TitleLayout.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                onViewClicked(mTlCache);
            }
        });
    }

    @Override
    public void initViews() {
        DebugLogger.log(separator);
        showDialog(getString(R.string.my_settings));


    }


    /**
     * The dialog is built once and then reused, and its message is set to the latest link on each
     * call. The copy button reads shareUrl when tapped, so it copies the latest link. Only an
     * empty string is refused here; a null link passes the check.
     */
    private void showShareDialog() {

        if ("".equals(shareUrl)) {
            showToast(getString(R.string.text_not_avaiable));
            return;
        }

        if (shareDialog == null) {
            shareDialog = new ConfirmDialogBuilder(activity);
            shareDialog.build();
            shareDialog.setTitle(getString(R.string.str_qrcode_link_copy));
            shareDialog.setMessage(getString(R.string.msg_confirm_share, shareUrl));
            shareDialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            shareDialog.setConfirmButton(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(shareUrl);
                }
            });
        }
        shareDialog.setMessage(getString(R.string.msg_confirm_share, shareUrl));
        shareDialog.show();

    }

    /**
     * Eight ids are wired here; a view with any other id matches no case and nothing happens.
     */
    @OnClick({R.id.mTlAbout, R.id.mTlCache, R.id.mTlCheck, R.id.mTlHome, R.id.mTlPrivacy, R.id.mTlHelp, R.id.mTlTerms, R.id.mTlLanguage})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.mTlHelp:
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("key_url", JXFRiderApp.Companion.getHelpUrl());
                intent.putExtra("key_title", getString(R.string.my_help));
                startActivity(intent);
                break;
            case R.id.mTlPrivacy:
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("key_url", JXFRiderApp.Companion.getPrivacyProtocolUrl());
                intent.putExtra("key_title", getString(R.string.my_privacy));
                startActivity(intent);

                break;
            case R.id.mTlAbout:
                if (TextUtils.isEmpty(aboutUrl)) {
                    startActivity(new Intent(activity, AboutActivity.class));
                } else {
                    intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("key_title", getString(R.string.my_about));
                    intent.putExtra("key_url", aboutUrl);
                    startActivity(intent);
                }
                break;


            case R.id.mTlCache:
                // The cache is cleared first. The size is then re-read in a posted Runnable, which
                // runs on a later pass of the current thread's message loop rather than inside
                // this click.
                CacheUtil.clearCache(activity);
                showToast(getString(R.string.msg_cache_cleared));
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        updateCacheSize();
                    }
                });

                break;
            case R.id.mTlCheck:
                // An upload starts only when a non-empty upload path is set.
                checkAndUploadFile();
                break;
            case R.id.mTlHome:

                // This branch runs from API 23, where the exemption request exists. When the app
                // is not yet exempt, the request is made and the success toast is left to
                // onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isIgnoringBatteryOptimizations()) {
                        requestIgnoreBatteryOptimization();
                        break;
                    }
                    showToast(getString(R.string.ignoring_battery_optimizations_authorized));
                }


                break;
            case R.id.mTlTerms:

                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("key_url", "https://dev.host.example/webapp/natural/natural.html?sessiontype=31");
                intent.putExtra("key_title", getString(R.string.my_terms));
                startActivity(intent);


                break;

            case R.id.mTlLanguage:
                startActivity(new Intent(this, LanguageSetActivity.class));
                break;
        }
    }

    /**
     * Only valid from API 23; the home-row caller checks the SDK level before calling it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isIgnoringBatteryOptimizations() {
        String pkgName = getPackageName();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        return pm.isIgnoringBatteryOptimizations(pkgName);
    }

    /**
     * Returns without uploading when the path is empty or null; otherwise uploadFile sends that
     * file. If the path lookup throws, the catch block runs the same two checks once more.
     */
    public void checkAndUploadFile() {

        try {

            if ("".equals(FileUtils.getUploadFilePath())) {
                return;

            }
            if (FileUtils.getUploadFilePath() != null) {
                uploadFile();
            }
        } catch (Exception e) {
            if ("".equals(FileUtils.getUploadFilePath())) {
                return;

            }
            if (FileUtils.getUploadFilePath() != null) {
                uploadFile();
            }
        }




    }


    /**
     * Does nothing below API 23, when the app is already exempt, or when no activity can handle
     * the settings intent. Any exception is printed and swallowed, so onActivityResult is not
     * reached in those cases.
     */
    public void requestIgnoreBatteryOptimization() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                Intent intent = new Intent();
                String pkgName = getPackageName();

                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

                //判断App是否已加入电池优化白名单，白名单不限制后台耗电。
                if (!pm.isIgnoringBatteryOptimizations(pkgName)) {
                    //未在白名单中，弹窗提示用户授权加入白名单
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + pkgName));

                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // Request code 1000 must match the case in onActivityResult, which shows
                        // the granted toast.
                        startActivityForResult(intent, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            case 1000:

                // Any result other than RESULT_OK, such as the user declining, ends here with no
                // message.
                if (resultCode != RESULT_OK)

                    return;

                showToast(getString(R.string.ignoring_battery_optimizations_authorized));
                break;


        }


    }

    /**
     * 上传文件，成功后弹出链接复制对话框
     */
    public void uploadFile() {

        MyHttpParams params = new MyHttpParams();
        params.addUserKey();

        // The endpoint name is followed directly by one "&key=value" pair per map entry, in the
        // map's iteration order. For example, the tail contains "&sessiontype=1".
        String url = ApiConfig.BASE_URL + "base_file_upload";
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(url);

        // The entries added here, together with whatever addUserKey put in, are the ones the loop
        // below turns into the query string.
        Map<String, String> map = params.getmap();
        map.put("version", AppUtils.getVersionName(activity));
        map.put("magic", "android_rider_app_v" + AppUtils.getVersionName(AppUtils.getContext()));
        map.put("sessiontype", "1");

        Set<String> keysSet = map.keySet();
        for (String str : keysSet) {
            stringBuilder.append("&").append(str).append("=").append(map.get(str));
        }

        PostRequest<String> filePostRequest = OkGo.<String>post(stringBuilder.toString()).tag(this);

        // The path is read again here and sent as the multipart part named "file". new File throws
        // NullPointerException if the path has become null since checkAndUploadFile checked it.
        File zipFile = new File(FileUtils.getUploadFilePath());
        filePostRequest.params("file", zipFile).execute(new JsonStringCallback(activity, getString(R.string.uploading)) {

            @Override
            public void onSuccess(Response<String> response) {

                String json = response.body();
                Log.i("jsonjson", "onSuccess: " + json);

                try {
                    // A body that fails to parse throws into the catch below and shows nothing; an
                    // empty map also shows nothing.
                    Map<String, String> map2 = JsonUtils.fromJsonPlain(json, new TypeToken<Map<String, String>>() {
                    }.getType());

                    if (map2 != null && map2.size() > 0) {

                        String result = map2.get("result");
                        String tips = map2.get("tips");
                        String url = map2.get("url");
                        // shareUrl is replaced on every non-empty response, including failures,
                        // where it may become null.
                        shareUrl = map2.get("full_url");


                        // Only the result "ok" opens the copy dialog; any other value shows the
                        // server's tips text as a toast.
                        if ("ok".equals(result)) {

                            showShareDialog();

                        } else {
                            showToast(tips);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
    }
}
