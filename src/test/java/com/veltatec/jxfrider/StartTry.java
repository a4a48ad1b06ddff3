/*
 * Walks the app's first screens by hand and asserts nothing: it starts an AppHost from the chosen
 * seed, builds the splash and prints the visible text of each window it reaches. After 600 ms the
 * privacy dialog, if shown, is printed and answered according to the agree property. On agree the
 * run waits for the system info, prints values from it, then builds the activity the splash
 * started and prints that screen and any new dialog. The finally block stops the host on every
 * path, including the early returns.
 */
package com.veltatec.jxfrider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.jxfrider.ui.main.activity.StartAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start: runs the app from its launcher against the server stand-in and prints what
 * each screen shows. -Dseed=FILE picks the server's seed, -Dagree=false refuses the consent.
 * Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTry {

    @Test
    public void start() throws Exception {
        // Without -Dseed the seed under stubs/server is used.
        AppHost host = AppHost.start(System.getProperty("seed", "stubs/server/seed.json"));
        System.out.println("server stand-in: " + com.veltatec.jxfrider.config.ApiConfig.BASE_URL);
        try {
            Activity start = Robolectric.buildActivity(StartAppActivity.class).setup().get();
            print("splash", start.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A missing or hidden dialog ends the run after the splash has been printed.
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            print("privacy dialog", dialog.getWindow().getDecorView());
            // Only "true", in any letter case, counts as agreeing, so -Dagree=no or a typo
            // refuses. When the property is absent the run agrees.
            boolean agree = Boolean.parseBoolean(System.getProperty("agree", "true"));
            dialog.findViewById(agree ? R.id.text2Agree : R.id.text2Refuse).performClick();
            if (!agree) {
                System.out.println("refused: the splash is finishing = " + start.isFinishing());
                return;
            }
            // The click starts the fetch, and the run blocks here until the companion holds it;
            // the three values printed next are read from JXFRiderApp's companion.
            host.waitFor(() -> JXFRiderApp.Companion.getSystemInfo() != null);
            System.out.println("system info from the stand-in: imagebase=" + JXFRiderApp.Companion.getImageBaseUrl()
                    + " privacy=" + JXFRiderApp.Companion.getPrivacyProtocolUrl()
                    + " new-order refresh=" + JXFRiderApp.Companion.getNewOrderRefreshDelay() + "s");
            // Robolectric only records the intent the splash started, so the class is loaded by
            // name and built here. asSubclass fails at once if that class isn't an Activity.
            Class<? extends Activity> next = Class.forName(shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(next).setup().get();
            // 300 ms lets the new screen's queued work, such as a dialog it posts, run before
            // printing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            print(next.getSimpleName(), screen.getWindow().getDecorView());
            Dialog shown = ShadowDialog.getLatestDialog();
            // The privacy dialog stays the latest one when the new screen opened none, so it is
            // excluded by reference to avoid printing it twice.
            if (shown != null && shown != dialog && shown.isShowing()) {
                print(next.getSimpleName() + " dialog", shown.getWindow().getDecorView());
            }
        } finally {
            host.stop();
        }
    }

    private static void print(String title, View root) {
        System.out.println("=== " + title + " ===");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that isn't VISIBLE is skipped together with its whole subtree, so nothing under a
        // GONE or INVISIBLE parent is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String s = text.getText().toString();
            // An empty field shows its hint in brackets: an empty box hinted Phone prints
            // "[Phone]". A view with neither text nor hint prints nothing. Buttons and edit fields
            // extend TextView, so they are covered too.
            if (s.isEmpty() && text.getHint() != null) {
                s = "[" + text.getHint() + "]";
            }
            if (!s.isEmpty()) {
                System.out.println("  " + s);
            }
        }
        // Children are visited depth-first in index order, so the lines follow the layout's order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
