// Stand-in for com.lingu.myutils.permission.PermissionHelper (not served by any registry):
// runtime permission requests through androidx ActivityCompat; the activity forwards its
// onRequestPermissionsResult here, which calls back the request with that code.
package com.lingu.myutils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class PermissionHelper {

    /** 等待结果的请求，按请求码 */
    private static final Map<Integer, PermissionHelper> pending = new HashMap<>();

    private final Activity activity;
    private int requestCode;
    private String[] permissions;
    private PermissionCallback callback;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    /** 都已授予时直接回调 onGranted，否则向系统申请 */
    public void request(PermissionCallback callback) {
        this.callback = callback;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                pending.put(requestCode, this);
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        callback.onGranted(requestCode);
    }

    /** 由 Activity.onRequestPermissionsResult 转来；全部授予才算 granted */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper helper = pending.remove(requestCode);
        if (helper == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            helper.callback.onGranted(requestCode);
        } else {
            helper.callback.onDenied(requestCode);
        }
    }

    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);
    }
}
