/*
 * Shows an alert explaining the location permission. Its cancel button only closes the dialog; its
 * settings button opens this app's details page in system settings.
 */
package com.veltatec.jxfrider.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.veltatec.jxfrider.R;

/**
 * 说明为什么需要定位权限，并可跳到本应用的设置页去打开
 */
public class PermissionDialog {
    private final Context context;

    public PermissionDialog(Context context) {
        // This one context both builds the dialog and starts the settings activity, so it must be
        // able to show a window.
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_location_title)
                .setMessage(R.string.permission_location_message)
                .setNegativeButton(R.string.permission_dialog_cancel, null)
                .setPositiveButton(R.string.permission_dialog_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI selects this app's own details page. The user changes
                        // the permission there, and this class never learns the outcome.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
