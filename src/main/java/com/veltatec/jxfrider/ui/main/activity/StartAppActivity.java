/*
 * Splash activity that, after a short delay, either asks the user to accept the privacy policy or
 * moves on to the main screen. Acceptance is stored in shared preferences under "DO_YOU_AGREE".
 * Only once the user agrees does the code enable the push-data authorisation, run app
 * initialisation, start keep-alive and request system configuration, so all of these wait for
 * consent. Launching again from the launcher while the app's task is already running closes the
 * splash at once. Pressing back twice within two seconds exits.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.api.utils.JCollectionAuth;

import com.lingu.myutils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.RiderSystemInfo;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.callback.ItemClickCallback;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.AppInitializer;
import com.veltatec.jxfrider.utils.ClickableTextBuilder;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.ScreenSize;
import com.veltatec.jxfrider.utils.StatusBarUtils;
import com.veltatec.jxfrider.view.CustomDialog;
import com.veltatec.jxfrider.view.roundview.RTextView;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

public class StartAppActivity extends BaseActivity
{
	public String logTag = "  ----- ";

	/**
	 * Time of the last back press that showed the exit toast. Zero means none yet, so the first
	 * press always shows the toast, because the current time minus zero exceeds 2000.
	 */
	private long lastBackPressTime = 0;

	private boolean hasAgreedPrivacy()
	{
		// Returns false when the key has never been written, so the dialog shows until the user
		// agrees.
		return SpUtils.getBoolean(this, "DO_YOU_AGREE", false);
	}

	/**
	 * 从服务端拉取系统配置
	 */
	private void fetchSystemInfo()
	{
		// The request is tagged with the application, so it outlives the splash. The result is
		// stored only if the body parses and result equals "ok"; otherwise the companion keeps its
		// previous system info.
		DebugLogger.log(logTag);
		((PostRequest) OkGo.post(ApiConfig.BASE_URL + "base_system_info").tag(getApplication()))
				.execute(new StringCallback()
				{
					@Override
					public void onSuccess(Response<String> response)
					{
						String s = response.body();
						Logger.json(s);

						// The activity's own field takes whatever was parsed, including null. Only
						// the app-wide copy below is limited to an "ok" result.
						riderSystemInfo = JsonUtils.fromJson(s, RiderSystemInfo.class);
						if (riderSystemInfo != null
								&& "ok".equals(riderSystemInfo.result))
						{
							JXFRiderApp.Companion.setSystemInfo(riderSystemInfo);
						}
					}
				});
	}

	/**
	 * 进入主界面
	 */
	private void enterMainActivity()
	{
		// When isLoginSkip returns false, the splash finishes without starting any screen. Only
		// the true case opens MainActivity.
		if (!UserInfo.isLoginSkip(this))
		{
			finish();
			return;
		}
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Applies custom enter and exit animation resources to this transition. It has to be
		// called right after startActivity to take effect.
		overridePendingTransition(2130771982, 2130771984);
		finish();
	}

	/**
	 * Last parsed system-info response, written only from the fetchSystemInfo callback.
	 */
	private RiderSystemInfo riderSystemInfo;

	/**
	 * 用户同意隐私政策，需进行App基础的初始化。
	 */
	private void onPrivacyAgreed()
	{
		// Reached only from the dialog's agree button. Consent is saved before any initialisation
		// step runs.
		JCollectionAuth.setAuth(getApplicationContext(), true);
		SpUtils.putBoolean(this, "DO_YOU_AGREE", true);

		AppInitializer.init(getApplication(), getApplicationContext());

		JXFRiderApp.Companion.startKeepAlive(getApplication());

		// 放在所有初始化执行后执行
		fetchSystemInfo();

		// Runs right after the request is sent, without waiting for the response, so the main
		// screen can open before system info is stored.
		enterMainActivity();
	}

	/**
	 * 显示隐私政策对话框
	 */
	private void showPrivacyDialog()
	{
		// The dialog uses the full screen width and half of this height; for example, a 1920 px
		// display gives 960 px.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;

		CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
		builder.setLayout(R.layout.dialog_privacy);
		// The dialog itself cannot be cancelled, which leaves the agree and refuse buttons as its
		// only exits.
		builder.setCancelable(false);
		builder.setCanceledOnTouchOutside(false);

		builder.setDimEnabled(true);

		builder.setSize(ScreenSize.getScreenWidth(), screenHeight / 2);
		builder.setDimAmount(0.5f);
		builder.setAnimStyle(R.style.dialog_anim);

		CustomDialog customDialog = builder.build();
		customDialog.show();
		customDialog.setOnAgreeClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				builder.dismiss();
				onPrivacyAgreed();
			}
		});
		customDialog.setOnRefuseClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Refusing closes the splash without writing the preference, so the dialog appears
				// again on the next launch.
				builder.dismiss();
				StartAppActivity.this.finish();
			}
		});

		TextView mTextTitle = builder.getContentView().findViewById(R.id.textTitle);
		RTextView m2RefuseText = builder.getContentView().findViewById(R.id.text2Refuse);
		RTextView m2AgreeText = builder.getContentView().findViewById(R.id.text2Agree);
		m2RefuseText.setText("不同意");
		m2AgreeText.setText("同意并使用");
		// Each keyword in the privacy text is shown underlined in the link colour, and clicks on
		// it call onItemClick with a string that is then checked against both titles.
		ClickableTextBuilder textBuilder =
				new ClickableTextBuilder(mTextTitle, getResources().getString(R.string.privacy_content));
		textBuilder.setTextColor(getResources().getColor(R.color.text_link));
		textBuilder.addKeyword("《云雀用户服务协议》");
		textBuilder.addKeyword("《云雀骑手隐私政策》");
		textBuilder.setUnderlined(true);
		textBuilder.setClickListener(new ItemClickCallback<String>()
		{
			@Override
			public void onItemClick(String s)
			{
				super.onItemClick(s);
				// The two checks are separate ifs, so a string containing both titles would open
				// both pages.
				if (s.contains("《云雀骑手隐私政策》"))
				{
					Intent intent = new Intent(StartAppActivity.this, WebActivity.class);
					intent.putExtra("key_url", JXFRiderApp.Companion.getPrivacyProtocolUrl());
					intent.putExtra("key_title", getString(R.string.app_privacy_policy));
					StartAppActivity.this.startActivity(intent);
				}
				if (s.contains("《云雀用户服务协议》"))
				{
					Intent intent = new Intent(StartAppActivity.this, WebActivity.class);
					intent.putExtra("key_url", JXFRiderApp.Companion.getServiceProtocolUrl());
					intent.putExtra("key_title", getString(R.string.app_user_service_agreement));
					StartAppActivity.this.startActivity(intent);
				}
			}
		});
		textBuilder.apply();
	}

	@Override
	@SuppressLint("RestrictedApi")
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Back is consumed on both down and up, so the default finish never runs; only the down
		// event is timed. Example: a press at 10000 ms shows the toast and stores 10000. A press
		// at 11500 (1500 ≤ 2000) then finishes, but one at 12500 would toast again.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				long currentBackPressTime = System.currentTimeMillis();
				if (currentBackPressTime - lastBackPressTime > 2000)
				{
					Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
					lastBackPressTime = currentBackPressTime;
				}
				else
				{
					this.finish();
				}
				return true;
			}
			else if (event.getAction() == KeyEvent.ACTION_UP)
			{
				return true;
			}
		}

		// Every other key, and any back action other than down or up, goes through normal
		// dispatch.
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		DebugLogger.log(logTag);

		StatusBarUtils.setColor(this, getResources().getColor(R.color.text_gray), 0);

		// 应用已在运行时，从桌面再次启动不再显示启动页
		if (!isTaskRoot())
		{
			Intent mainIntent = getIntent();
			if (mainIntent != null)
			{
				String action = mainIntent.getAction();
				// Only a launcher MAIN intent counts here. Any other intent that reaches a splash
				// which is not the task root continues into the normal delayed flow.
				if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
						&& Intent.ACTION_MAIN.equals(action))
				{
					finish();
					return;
				}
			}
		}

		// 初始化后跳转页面
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// Back pressed twice meanwhile closed the splash: nothing more to show.
				if (isFinishing())
				{
					return;
				}
				// Consent is read again when the runnable fires. The delay was chosen at posting
				// time: 1000 ms if the user had already agreed, 500 ms otherwise.
				if (!hasAgreedPrivacy())
				{
					showPrivacyDialog();
				}
				else
				{
					enterMainActivity();
				}
			}
		}, hasAgreedPrivacy() ? 1000 : 500);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_start;
	}
}
