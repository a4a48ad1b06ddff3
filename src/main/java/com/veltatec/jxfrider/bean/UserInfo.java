/*
 * Static helpers for the logged-in user. get reads a stored Parcel under "user_info_jxf" and
 * rebuilds a JXFUserInfo through its CREATOR. Being logged in simply means get returns non-null.
 */
package com.veltatec.jxfrider.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.lingu.myutils.AppUtils;
import com.lingu.myutils.SpUtils;
import com.veltatec.jxfrider.ui.user.activity.LoginActivity;

import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class UserInfo implements Serializable {

	public static JXFUserInfo get() {
		JXFUserInfo userInfo = null;
		try {
			Parcel parcel = SpUtils.getParcel(AppUtils.getContext(), "user_info_jxf");
			if (parcel != null) {
				userInfo = JXFUserInfo.CREATOR.createFromParcel(parcel);
			}
		} catch (Exception e) {
			// Read failures are logged and yield null, which callers treat as logged out.
			Logger.e(e,"");
		}
		return userInfo;
	}

	public static boolean isLogin(){
		return get() != null;
	}

	public static boolean isLoginSkip(Context mContext){
		if(!UserInfo.isLogin()){
			Intent intent = new Intent(mContext,LoginActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is required when mContext is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			mContext.startActivity(intent);
			return false;
		}
		return true;
	}
}
