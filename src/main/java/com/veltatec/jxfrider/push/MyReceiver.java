/*
 * Handles JPush broadcast intents. Every intent is logged, wakes the screen and lifts the keyguard
 * for ten seconds, and is then dispatched by action. Received notifications that decode to a
 * PushInfo with pushtype "1" are rebroadcast through BroadcastRegistry. Opened notifications bring
 * the app's task forward, or start StartAppActivity, and may reopen MainActivity 200 ms later;
 * parsePushInfo is the decoder both paths share.
 */
package com.veltatec.jxfrider.push;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.lingu.myutils.AppUtils;
import com.veltatec.jxfrider.bean.PushInfo;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.StartAppActivity;
import com.veltatec.jxfrider.utils.JsonUtils;

import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	private KeyguardManager km;
	private KeyguardManager.KeyguardLock kl;

	/**
	 * Builds a log-only dump of the extras: the notification ID is read as an int, the connection
	 * flag as a boolean, and the extra JSON is expanded to one line per inner key. An empty extra
	 * is skipped. Any other key is printed through the generic get.
	 */
	private static String formatBundle(Bundle bundle) {
		StringBuilder builder = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {// 32位整型的通知ID。
				builder.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {// boolean
																			// 连接状态
				builder.append("\nkey:" + key + ", value:"
						+ bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {// 消息内容JSON格式
				if (TextUtils.isEmpty(bundle
						.getString("cn.jpush.android.EXTRA"))) {
					Log.i("JIGUANG-Example", "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(
							bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						builder.append("\nkey:" + key + ", value: [" + myKey
								+ " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed extra JSON adds no lines, but the remaining keys are still dumped.
					Log.e("JIGUANG-Example", "Get message extra JSON error!");
				}
			} else {
				builder.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return builder.toString();
	}

	/**
	 * 发出广播
	 */
	private void broadcastPushInfo(Context context, Bundle bundle) {
		// Only payloads that decode and carry pushtype "1" are rebroadcast. A null result from a
		// bad payload sends nothing.
		PushInfo pushInfo = parsePushInfo(bundle);
		if (pushInfo != null && "1".equals(pushInfo.pushtype)) {
			// 分发广播
			Intent intent = new Intent("com.veltatec.jxfrider.MESSAGE_RECEIVED_ACTION");
			intent.putExtra("push_info_message", pushInfo);
			BroadcastRegistry.from(context).sendBroadcast(intent);
		}
	}

	/**
	 * 打开程序主界面
	 */
	private void openMainActivity(final Context context, final Bundle bundle) {
		// 延迟200毫秒执行
		AppUtils.runDelayed(new Runnable() {
			@Override
			public void run() {
				// Parsing runs inside the delayed task, so the bundle is read 200 ms after
				// openMainActivity is called.
				PushInfo info = parsePushInfo(bundle);
				// 只处理pushtype为1的消息
				if(info != null && "1".equals(info.pushtype)) {
					Intent mainIntent = new Intent(context, MainActivity.class);
					// NEW_TASK is required because a receiver context is not an activity.
					// CLEAR_TOP brings an existing MainActivity to the top instead of stacking
					// another copy.
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(mainIntent);
					Logger.d("启动MainActivity");
				}
			}
		}, 200);
	}

	/***
	 * 亮屏幕并解开键盘锁
	 * @param on
	 * @param context
	 */
	@SuppressLint("InvalidWakeLockTag")
	private void updateWakeAndKeyguard(boolean on, Context context) {
		// 获得一个唤醒锁
		if (on) {
			pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// SCREEN_BRIGHT_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when
			// acquired. acquire() has no timeout, so the lock is held until the release in the
			// else branch.
			wakeLock = pm
					.newWakeLock(
							PowerManager.SCREEN_BRIGHT_WAKE_LOCK
									| PowerManager.ACQUIRE_CAUSES_WAKEUP,
							"bright");
			// 唤醒屏幕
			wakeLock.acquire();
			// 初始化键盘锁，可以锁定或解开键盘锁
			km = (KeyguardManager) context
					.getSystemService(Context.KEYGUARD_SERVICE);
			// 参数是LogCat里用的Tag
			kl = km.newKeyguardLock("unLock");
			// 解锁
			kl.disableKeyguard();
		} else {
			// This branch uses the lock objects stored by the on branch, so an on call must have
			// run first on this same instance.
			kl.reenableKeyguard();
			wakeLock.release();
		}
	}
	
	/**
	 * 拆解极光消息
	 */
	public PushInfo parsePushInfo(Bundle bundle) {
		try {
			// The payload is nested: the extra JSON holds a "message" string, which is itself JSON
			// and is decoded into PushInfo. A missing extra or any parse failure yields null,
			// which callers treat as not pushtype "1".
			JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
			String message = json.optString("message");
			return JsonUtils.fromJson(message, PushInfo.class);
		} catch (Exception e) {
			Log.e("JIGUANG-Example", "Get message extra JSON error!");
			return null;
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			Log.d("JIGUANG-Example",
					"[MyReceiver] onReceive - " + intent.getAction()
							+ ", extras: " + formatBundle(bundle));
			// Every intent wakes the screen and lifts the keyguard, whatever its action. The
			// runnable below undoes both 10000 ms later.
			updateWakeAndKeyguard(true, context);
			// 亮屏10秒后释放唤醒锁并恢复键盘锁
			AppUtils.runDelayed(new Runnable() {
				@Override
				public void run() {
					updateWakeAndKeyguard(false, context);
				}
			}, 10000);
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {// 注册ID
				String regId = bundle
						.getString("cn.jpush.android.REGISTRATION_ID");
				Log.d("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED"
					.equals(intent.getAction())) {// 接受到推送下来的自定义消息
				Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: "
						+ bundle.getString("cn.jpush.android.MESSAGE"));
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED"
					.equals(intent.getAction())) {// 接受到推送下来的通知
				Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
				int notificationId = bundle
						.getInt("cn.jpush.android.NOTIFICATION_ID");
				Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
				broadcastPushInfo(context, bundle);// 发广播添加消息到列表
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED"
					.equals(intent.getAction())) {// 点击通知
				Log.d("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知 MainActivity.isForeground" + AppUtils.isAppForeground(context));

				// When the app is in the background, the first running task whose top activity
				// belongs to this package is moved to the front and MainActivity is scheduled. The
				// method then returns and skips the start-screen logic below. If no task matches,
				// control falls through.
				if (!AppUtils.isAppForeground(context)) {// 程序退出到后台
					ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
					// 找到本应用的任务并切换到前台
					List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
					for (ActivityManager.RunningTaskInfo task : taskList) {
						if (task.topActivity.getPackageName().equals(
								context.getPackageName())) {
							am.moveTaskToFront(task.id, 0);
							openMainActivity(context, bundle);
							Logger.d("达到程序切换到前台");
							return;
						}
					}
				}

				// This is reached when the app is in the foreground or no task matched. If
				// MainActivity is not in front, according to its static flag, StartAppActivity is
				// launched. Otherwise MainActivity is reopened after 200 ms.
				if(!MainActivity.isForeground){
					// 启动开始界面
					Intent startAppIntent = new Intent(context,StartAppActivity.class);
					startAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(startAppIntent);
					Logger.d("启动StartAppActivity");
				}
				else {
					openMainActivity(context, bundle);
				}

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK"
					.equals(intent.getAction())) {
				Log.d("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
								+ bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent
					.getAction())) {
				boolean connected = intent.getBooleanExtra(
						"cn.jpush.android.CONNECTION_CHANGE", false);
				Log.w("JIGUANG-Example", "[MyReceiver]" + intent.getAction()
						+ " connected state change to " + connected);
			} else {
				Log.d("JIGUANG-Example", "[MyReceiver] Unhandled intent - "
						+ intent.getAction());
			}
		} catch (Exception e){
			// Any exception from any branch, including one caused by a null extras bundle, is
			// logged and swallowed, so the receiver always returns normally.
			Logger.e(e, "");
		}
	}

}
