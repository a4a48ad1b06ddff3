/*
 * Drives StartAppActivity under Robolectric through its consent flow, with the AppHost rule set up
 * from a test seed file. Each test builds the splash and lets the main looper run. It then acts on
 * the privacy dialog or the back key and checks three things: whether the splash is finishing, the
 * stored consent flag and the activity started next. The system info lives in JXFRiderApp's
 * companion, a static value shared across tests, so the agree test clears it before clicking.
 */
package com.veltatec.jxfrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.veltatec.jxfrider.ui.main.activity.StartAppActivity;
import com.veltatec.jxfrider.ui.user.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

/**
 * Launch and consent: the splash shows the privacy dialog on a fresh install; agree stores the
 * consent, initialises the app, fetches the system info from the server stand-in and goes on to
 * Login; refuse closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    /**
     * JUnit builds a new test instance for every test method, and with it a new AppHost, and runs
     * the rule around that method.
     */
    @Rule
    public final AppHost host = new AppHost("server/seed-test.json");

    /** What JXFRiderApp.onCreate reads on the next start (ConfigPrefs' "config" file). */
    private boolean agreed() {
        // Mode 0 is MODE_PRIVATE. The false default means a missing key, as on a fresh install,
        // counts as not agreed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getBoolean("DO_YOU_AGREE", false);
    }

    /**
     * Shared start of the dialog tests: setup() takes the splash through create, start and resume,
     * then 600 ms of idling let the dialog appear before it is checked and returned still showing.
     */
    private Dialog showPrivacyDialog(ActivityController<StartAppActivity> controller) {
        controller.setup();
        AppHost.idle(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String text = AppHost.text(dialog, R.id.textTitle);
        // The title text must name both agreements: the user service agreement and the privacy
        // policy.
        assertTrue(text.contains("《云雀用户服务协议》") && text.contains("《云雀骑手隐私政策》"));
        return dialog;
    }

    /** The app as shipped (not debuggable) writes none of its requests or replies to the log. */
    @Test
    public void agreeStoresConsentFetchesSystemInfoAndOpensLogin() {
        // Records may be published on whatever thread logs them, so the list must accept writes
        // while the test thread later reads it.
        List<String> logged = new CopyOnWriteArrayList<>();
        // Only publish is overridden, so messages go into the list and never to a stream. On the
        // root logger it sees every record that propagates up.
        StreamHandler log = new StreamHandler() {
            public void publish(LogRecord r) {
                logged.add(r.getMessage());
            }
        };
        Logger.getLogger("").addHandler(log);
        ActivityController<StartAppActivity> controller = Robolectric.buildActivity(StartAppActivity.class);
        Dialog dialog = showPrivacyDialog(controller);
        // Cleared so the wait below ends only once the fetch started by agreeing sets it, not on a
        // value left by an earlier start.
        JXFRiderApp.Companion.setSystemInfo(null);

        dialog.findViewById(R.id.text2Agree).performClick();
        assertTrue(controller.get().isFinishing());
        // After destroy the system info must still arrive and Login must still be started, so
        // neither may depend on the splash staying alive.
        controller.pause().stop().destroy(); // the splash closes before the reply comes
        host.waitFor(() -> JXFRiderApp.Companion.getSystemInfo() != null);
        // Removed only after the reply has arrived, so the capture spans the whole exchange.
        Logger.getLogger("").removeHandler(log);

        assertTrue(agreed());
        assertEquals("ok", JXFRiderApp.Companion.getSystemInfo().result);
        Intent next = AppHost.next();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Request lines are taken to begin with "-->" and replies with "<--". The failure message
        // is the captured list, so a broken run shows what was logged.
        assertTrue(logged.toString(), logged.stream().noneMatch(m -> m.startsWith("-->") || m.startsWith("<--")));
    }

    /** Back twice before the splash moves on closes the app: no privacy dialog on the closed splash. */
    @Test
    public void backTwiceOnTheSplashClosesIt() {
        // There is no idling after setup, so both presses arrive before the splash moves on.
        ActivityController<StartAppActivity> controller = Robolectric.buildActivity(StartAppActivity.class).setup();
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        // 600 ms after finishing gives any still-queued dialog step time to run. Robolectric
        // resets the latest dialog between tests, so null shows that none was created here.
        AppHost.idle(600);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refuseClosesTheApp() {
        ActivityController<StartAppActivity> controller = Robolectric.buildActivity(StartAppActivity.class);
        Dialog dialog = showPrivacyDialog(controller);

        dialog.findViewById(R.id.text2Refuse).performClick();

        assertTrue(controller.get().isFinishing());
        // Refusing must leave the flag at its false default.
        assertTrue(!agreed());
    }
}
