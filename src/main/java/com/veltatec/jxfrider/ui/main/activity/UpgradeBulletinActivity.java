/*
 * Screen that shows an app update's release notes and downloads or installs the new package.
 * initData takes an UpdateAppBean from the launching intent, picks a directory for the package and
 * hands the update library OkGoUpdateHttpUtil for its requests. The agree button then asks for
 * storage permission and, once it is granted, either installs a file already on disk or starts a
 * download whose callbacks drive the progress button. When the update is marked as constraint, the
 * refuse button is hidden and back is blocked with a toast. isDownloading is set when a download
 * starts and cleared on finish or error, and it makes agree taps do nothing in between.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.DensityUtils;
import com.lingu.myutils.permission.PermissionHelper;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.http.OkGoUpdateHttpUtil;
import com.veltatec.jxfrider.utils.ToastUtils;
import com.veltatec.jxfrider.view.DownloadProgressButton;
import com.veltatec.jxfrider.view.MessageDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.service.DownloadService;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import java.io.File;

public class UpgradeBulletinActivity extends BaseActivity
{
	@BindView(R.id.topView)
	View mTopView;

	@BindView(R.id.textContent)
	TextView mTextContent;

	@BindView(R.id.textRefuse)
	TextView mTextRefuse;

	@BindView(R.id.textAgree)
	DownloadProgressButton mTextAgree;

	@OnClick({R.id.textRefuse, R.id.textAgree})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
		case R.id.textRefuse:
			finish();
			break;
		case R.id.textAgree:
			if (isDownloading)
			{
				return;
			}
			// Installing or downloading starts only from the permission callback, never directly
			// from this tap.
			requestStoragePermission();
			break;
		}
	}

	/**
	 * Null when the intent had no "update_info_key" extra; initData then returns early and skips
	 * all of the path and http setup.
	 */
	private UpdateAppBean updateInfo;
	private boolean isDownloading = false;

	private void startDownload()
	{
		// The file path comes from the target path set in initData. An existing file is installed
		// without being downloaded again.
		File apkFile = com.vector.update_app.utils.AppUpdateUtils.getAppFile(updateInfo);
		Logger.d("addFile:" + apkFile.getAbsolutePath());
		if (apkFile.exists())
		{
			mTextAgree.setState(0);
			mTextAgree.setCurrentText(getString(R.string.install));
			com.vector.update_app.utils.AppUpdateUtils.installApp(this, com.vector.update_app.utils.AppUpdateUtils.getAppFile(updateInfo));
		}
		else
		{
			com.vector.update_app.UpdateAppManager.download(this, updateInfo, new DownloadService.DownloadCallback()
			{
				@Override
				public void onStart()
				{
					Log.d("UpgradeBulletinActivity", "onStart() called");
					mTextAgree.setCurrentText(getString(R.string.start_download));
					isDownloading = true;
				}

				@Override
				public void onProgress(float progress, long totalSize)
				{
					Log.d("UpgradeBulletinActivity",
							"onProgress() called with: progress = [" + progress + "], totalSize = ["
									+ totalSize + "]");
					mTextAgree.setState(1);
					// Progress arrives as a fraction and is shown as a whole percentage; for
					// example, 0.456 becomes Math.round(45.6) = 46.
					mTextAgree.setProgressText(getString(R.string.download_progress), Math.round(progress * 100f));
				}

				@Override
				public void setMax(long totalSize)
				{
					Log.d("UpgradeBulletinActivity", "setMax() called with: totalSize = [" + totalSize + "]");
				}

				@Override
				public boolean onFinish(File file)
				{
					mTextAgree.setState(3);
					isDownloading = false;
					mTextAgree.setCurrentText(getString(R.string.install));
					Log.d("UpgradeBulletinActivity", "onFinish() called with: file = [" + file.getAbsolutePath() + "]");
					return true;
				}

				@Override
				public boolean onInstallAppAndAppOnForeground(File appFile)
				{
					Log.d("UpgradeBulletinActivity",
							"onInstallAppAndAppOnForeground() called with: file = [" + appFile
									+ "]");
					return false;
				}

				@Override
				public void onError(String msg)
				{
					// Clearing the flag lets the next agree tap try again, which asks for
					// permission again before downloading.
					isDownloading = false;
					mTextAgree.setState(2);
					mTextAgree.setCurrentText(getString(R.string.download_fail_again));
					Log.e("UpgradeBulletinActivity", "onError() called with: msg = [" + msg + "]");
				}
			});
		}
	}

	private void requestStoragePermission()
	{
		PermissionHelper helper = PermissionHelper.with(this);
		//回调区分不同的权限申请
		int READ_STORAGE_REQUEST_CODE = 110;
		helper.setRequestCode(READ_STORAGE_REQUEST_CODE);
		helper.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		helper.request(new PermissionHelper.PermissionCallback()
		{
			@Override
			public void onGranted(int requestCode)
			{
				startDownload();
			}

			@Override
			public void onDenied(int requestCode)
			{
				Activity activity = UpgradeBulletinActivity.this;
				// Denial only shows a toast. The user can tap agree again to ask once more.
				ToastUtils.show(activity, activity.getString(R.string.external_storage_permission));
			}
		});
	}

	@Override
	public void initViews()
	{
		DebugLogger.log("UpgradeBulletinActivity");

		MessageDialog messageDialog = showDialog(getString(R.string.announcement));
		messageDialog.setIcon(R.drawable.ic_upgrade);
		messageDialog.setOnButtonClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});

		mTextAgree.setCurrentText(getString(R.string.up_update));
		com.vector.update_app.utils.DrawableUtil.setTextStrokeTheme(mTextRefuse, DensityUtils.dp2px(1), DensityUtils.dp2px(20),
				ContextCompat.getColor(activity, R.color.upgrade_button));
	}

	@Override
	protected void initData()
	{
		UpdateAppBean updateInfo = (UpdateAppBean) getIntent()
				.getSerializableExtra("update_info_key");
		this.updateInfo = updateInfo;
		if (updateInfo == null)
		{
			return;
		}
		// 设置更新内容
		mTextContent.setText(AppUtils.nullToEmpty(updateInfo.getUpdateLog()));
		// A constraint update hides refuse, leaving agree as the only button; onBackPressed also
		// blocks leaving.
		mTextRefuse.setVisibility(updateInfo.isConstraint() ? View.GONE : View.VISIBLE);

		// 选择安装包的下载目录
		String downFilesPath = null;

		// External storage is used when it is mounted or not removable. The app's external cache
		// directory is tried first. getExternalCacheDir can return null, which makes
		// getAbsolutePath throw inside the try; downFilesPath then stays empty and the public
		// Downloads directory is used.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable())
		{
			try
			{
				downFilesPath = getExternalCacheDir().getAbsolutePath();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			if (TextUtils.isEmpty(downFilesPath))
			{
				downFilesPath = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
						.getAbsolutePath();
			}
		}
		else
		{
			// Otherwise the package goes to the app's internal cache directory.
			downFilesPath = getCacheDir().getAbsolutePath();
		}

		Logger.d("path:" + downFilesPath);
		updateInfo.setTargetPath(downFilesPath);
		updateInfo.setHttpManager(new OkGoUpdateHttpUtil());  //设置更新的http请求类

		File apkFile = com.vector.update_app.utils.AppUpdateUtils.getAppFile(updateInfo);
		Logger.d("addFile:" + apkFile.getAbsolutePath());
		// A package left on disk by an earlier download switches the button text to install before
		// any tap.
		if (apkFile.exists())
		{
			mTextAgree.setCurrentText(getString(R.string.install));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every result is logged here; only the case below also shows a toast.
		Logger.d("onActivityResult() called with: requestCode = [" + requestCode
				+ "], resultCode = [" + resultCode + "], data = [" + data + "]");

		final int REQUEST_CODE_UNKNOWN_APP = 99;
		// The toast shows only for a cancelled request 99.
		if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_CODE_UNKNOWN_APP)
		{
			showToast(getString(R.string.cancel_apk_update));
		}
	}

	@Override
	public void onBackPressed()
	{
		if (updateInfo.isConstraint())
		{
			showToast(getString(R.string.please_update_to_the_latest_version));
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Hands the result to PermissionHelper so it can call the callback registered in
		// requestStoragePermission.
		PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override
	protected void initImmersionBar()
	{
		super.initImmersionBar();
		// mTopView gets the upgrade background and is passed to ImmersionBar as the status bar
		// view, so the coloured strip sits under the status bar.
		mTopView.setBackgroundColor(ContextCompat.getColor(activity, R.color.upgrade_top_bg));
		immersionBar.statusBarView(mTopView);
		immersionBar.init();
		ImmersionBar.with(this).init();
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_upgrade_bulletin;
	}
}
