/*
 * Shows an announcement image in a full-screen popup, dimming the activity window while it is open
 * and restoring it when the popup closes. The constructor builds the popup once, and show() wires
 * the buttons and image each time it opens the popup, then reports the close through a
 * DismissListener. Tapping the image opens the announcement link in WebActivity with the rider id
 * and an Android marker added to the query. This happens only for a logged-in user and an
 * announcement of type "1" that has a link, and the popup closes first.
 */
package com.veltatec.jxfrider.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.bean.AnnouncementBean;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.ui.main.activity.WebActivity;
import com.veltatec.jxfrider.utils.ImageLoader;
import com.veltatec.jxfrider.utils.ScreenSize;
import com.veltatec.jxfrider.utils.ToastUtils;
import com.veltatec.jxfrider.view.popup.CustomDialogBuilder;

public class AnnouncementDialog {

    private final Activity activity;
    /**
     * Created and sized to the full screen in the constructor, then reused by every show() call.
     */
    private final CustomDialogBuilder popup;
    private final AnnouncementBean.Base2AnnouncementListBean announcement;
    private final String riderId;

    public AnnouncementDialog(Activity activity, AnnouncementBean.Base2AnnouncementListBean announcement, String riderId) {
        this.activity = activity;
        this.announcement = announcement;
        this.riderId = riderId;

        popup = new CustomDialogBuilder(getActivity());
        popup.setContentLayout(R.layout.pop_calendar_layout);
        popup.setOutsideTouchable(true);
        popup.setSize(ScreenSize.getScreenWidth(), ScreenSize.getScreenHeight());
        popup.create();
    }

    // 设置窗口透明度
    private void setWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window: 0.5 dims it while the popup is open and
        // 1 restores it.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private void onSubmitClick(View v) {
        popup.dismiss();
    }

    private void onCloseClick(View v) {
        popup.dismiss();
    }

    private void onAnnouncementClick(View v) {
        // When the login check fails, the popup stays open and nothing else happens.
        if (!UserInfo.isLoginSkip(activity)) return;

        popup.dismiss();

        // A null or empty link, or any type other than "1", leaves the popup closed with no page
        // opened.
        if (!ToastUtils.nullToEmpty(announcement.getAnnouncement_h5_url()).isEmpty()) {

            if (announcement.getAnnouncement_type().equals("1")) {
                popup.dismiss();

                String url = announcement.getAnnouncement_h5_url();

                // Trace for a link ending in online_activitie, with rider id R: it becomes
                // online_activitie/?, already ends in ?, then gets &riderid=R&comeFrom=android and
                // finally #/.
                if (url.endsWith("online_activitie")) {
                    url += "/?";
                }

                // These two rewrites put a slash between online_activitie and a ? or # that
                // follows it directly.
                if (url.contains("online_activitie") && url.contains("?")) {
                    url = url.replaceFirst("online_activitie\\?", "online_activitie/?");
                }

                if (url.contains("online_activitie") && url.contains("#")) {
                    url = url.replaceFirst("online_activitie#", "online_activitie/#");
                }

                if (!url.endsWith("?")) {
                    url += "?";
                }
                url += "&riderid=" + riderId + "&comeFrom=android";

                if (!url.endsWith("#/")) {
                    url += "#/";
                }

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("key_title", announcement.getRemark());
                intent.putExtra("key_url", url);
                getActivity().startActivity(intent);
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void show(DismissListener listener) {
        if (announcement == null) {
            if (listener != null) {
                listener.onDismissed();
            }
            return;
        }

        // A call while the popup is already open does nothing, and that call's listener is never
        // notified.
        if (!popup.isShowing()) {
            setWindowAlpha(0.5f);
            popup.getPopup().show();
            popup.getContentView().findViewById(R.id.btn_pop_calendar_submit).setOnClickListener(this::onSubmitClick);
            popup.getContentView().findViewById(R.id.btn_pop_calendar_cancel).setOnClickListener(this::onCloseClick);

            ImageView imageView = popup.getContentView().findViewById(R.id.iv_pop_calendar_content);
            // The image path is appended to the image base URL from the system info.
            ImageLoader.load(JXFRiderApp.Companion.getImageBaseUrl() + announcement.getAnnouncement_img_url(), imageView);
            imageView.setOnClickListener(this::onAnnouncementClick);

            // The dismiss listener is set again on each show, so the latest caller's listener is
            // the one told about the close.
            popup.getPopup().getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //在dismss中恢复透明度
                    setWindowAlpha(1f);

                    if (listener != null) {
                        listener.onDismissed();
                    }
                }
            });
        }
    }

    public interface DismissListener {
        void onDismissed();
    }
}
