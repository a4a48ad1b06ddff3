/*
 * Robolectric tests start the app against AppHost, seeded from seed-push.json, and deliver JPush
 * intents, connectivity and provider broadcasts, and timer posts through the application, then
 * watch dialogs, played sounds, started intents and the play log. Every ShadowMediaPlayer is kept
 * through a create listener, so sounds can be counted by raw resource and by whether they really
 * started. App singletons keep state in static fields, so setUp resets them by reflection, and
 * tearDown destroys every controller a test registered. Most tests go through launchToMain, which
 * returns only after the first poll's overtime sound and new-order row, so each test begins once
 * the startup alerts have played.
 */
package com.veltatec.jxfrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.veltatec.jxfrider.AppHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.lingu.myutils.DateUtils;
import com.lingu.myutils.SpUtils;
import com.veltatec.jxfrider.bean.EventMsg;
import com.veltatec.jxfrider.service.BackgroundService;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.StartAppActivity;
import com.veltatec.jxfrider.ui.main.activity.UpgradeBulletinActivity;
import com.veltatec.jxfrider.ui.main.fragment.FragmentNewJob;
import com.veltatec.jxfrider.utils.LogManager;
import com.veltatec.jxfrider.utils.OvertimeOrderManager;
import com.veltatec.jxfrider.utils.SoundAlertPlayer;
import com.vector.update_app.UpdateAppBean;
import com.xiyang51.keeplive.service.LocalService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * Push, keep-alive and background: JPush intents delivered to the manifest receivers as the push
 * service would, the keep-alive and background services, GPS/network state, overtime alerts, the
 * play log and the upgrade download, from the app's start against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushBackgroundTest {
    /**
     * Each test gets its own AppHost, built from the push seed.
     */
    @Rule
    public final AppHost host = new AppHost("server/seed-push.json");
    private Application app;
    /**
     * Filled by the create listener; receive and some tests clear it so counts cover only what
     * follows.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Controllers added here are paused and destroyed after each test, so their receivers and
     * timers do not outlive it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * java.util.logging returns one logger per name, so a handler added to this instance sees the
     * lines the app logs under "OkGoLogin".
     */
    private final java.util.logging.Logger okGoLog = java.util.logging.Logger.getLogger("OkGoLogin"); // the app's request log

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A debuggable build: its request log and the push results it logs are read here.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Every source reports a 500 ms duration and no prepare delay, so a sound ends once the
        // clock passes 500 ms; this is why tests idle 600 ms after a sound.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Process-wide singletons outlive a test's application: start them as a fresh process would.
        setStatic(OvertimeOrderManager.class, "instance", null);
        setStatic(SoundAlertPlayer.class, "player", null);
        setStatic(SoundAlertPlayer.class, "playedOrders", new HashMap<>());
        setStatic(LogManager.class, "instance", null);
        // The instance was just cleared, so this builds a new LogManager bound to this test's
        // application.
        LogManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            // Shuts down the screens so nothing they started runs into the next test.
            c.pause().destroy();
        }
    }

    /** The app's start up to Main with a location fix, its first order poll answered. */
    private MainActivity launchToMain() {
        BDLocation fix = fix(30.25, 120.16);
        fix.setLocType(61);
        LocationClient.setTestLocation(fix);
        // Location is granted so the start reaches Main without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        storeUser("1", "key1");
        ActivityController<MainActivity> controller = startToMain();
        controllers.add(controller);
        // Both signs of the first poll: order 5's overtime sound has started and the new-order
        // list shows "新单商家".
        host.waitFor(() -> countSounds(R.raw.rider_order_overtime) > 0 && shows(controller.get().getWindow().getDecorView(), "新单商家"));
        // 600 ms passes the 500 ms duration, so the startup sounds have ended.
        idle(600); // the sounds have played
        // Lets the startup requests finish so later waits see only new traffic.
        host.settle();
        return controller.get();
    }

    /** Players of this sound that were started. */
    private int countSounds(int rawId) {
        int n = 0;
        for (ShadowMediaPlayer p : players) {
            // A player counts if it ever moved past 0 or is playing now, so a sound that already
            // ended still counts but one only created does not.
            if (p.getSourceResId() == rawId && (p.getCurrentPositionRaw() > 0 || p.getState() == ShadowMediaPlayer.State.STARTED)) n++;
        }
        return n;
    }

    private Dialog receive(Intent intent) {
        // Kept so that a dialog from an earlier push is not taken as this push's dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // Cleared so countSounds afterwards counts only this push's sound.
        players.clear();
        app.sendBroadcast(intent);
        idle(100);
        Dialog after = ShadowDialog.getLatestDialog();
        // Null when the push showed no new dialog, as for a silent or other-type push.
        return after != before && after.isShowing() ? after : null;
    }

    private static String message(Dialog dialog) {
        return text(dialog, R.id.tv_alert_message);
    }

    // one test per job

    @Test
    public void pushMessageShowsDialogPlaysSoundRefreshesAndLogs() throws Exception {
        launchToMain();
        List<String> posts = new CopyOnWriteArrayList<>();
        // Collects every line of the request log while attached.
        StreamHandler requests = new StreamHandler() {
            public void publish(LogRecord r) {
                posts.add(r.getMessage());
            }
        };
        okGoLog.addHandler(requests);
        Dialog dialog = receive(jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED", push("1", "取消.mp3", "订单 5 已取消")));

        assertEquals("订单 5 已取消", message(dialog));
        host.waitFor(() -> countSounds(R.raw.quxiao) == 1); // Main starts its sound on a thread of its own
        // the refresh runs the whole chain of order lists
        host.waitFor(() -> posts.stream().anyMatch(m -> m.startsWith("--> POST") && m.endsWith("rider_order_to_client_list")));
        // Detached because the logger is process-wide and would otherwise keep collecting in later
        // tests.
        okGoLog.removeHandler(requests);
        // The push's message is written to the play log as well.
        assertTrue(playLog().contains("订单 5 已取消"));
    }

    @Test
    public void tappedNotificationOpensTheApp() {
        // No activity is running here, so the tap must start the app from scratch.
        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", push("1", "", "新订单")));
        idle(300);

        Intent start = next();
        assertEquals(StartAppActivity.class.getName(), start.getComponent().getClassName());
        // A start from a receiver has no activity task, so Android needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aliasResultReachesTheResultHandler() {
        launchToMain();
        // The alias result is written to the Android log, where this waits for the line naming the
        // user's alias.
        host.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("别名操作结果") && l.msg.contains("alias:rider_uid11")));
    }

    /** The services that the app's start asks for, run as the system runs them. */
    @Test
    public void keepAliveStartLogsTheServiceAndServiceStarterStartsTheBackgroundService() {
        storeUser("1", "key1");
        // Agreeing on the splash is what starts both services; their intents are found below by
        // class name.
        agreeOnSplash();
        Intent keepAlive = null, background = null;
        for (Intent i : shadowOf(app).getAllStartedServices()) {
            if (i.getComponent().getClassName().equals(LocalService.class.getName())) keepAlive = i;
            if (i.getComponent().getClassName().equals(BackgroundService.class.getName())) background = i;
        }

        // Created and started by hand, as the system would do with the intent the app sent.
        Robolectric.buildService(LocalService.class, keepAlive).create().startCommand(0, 1);
        // The keep-alive start writes a service entry ending in "--1" to the play log.
        host.waitFor(() -> playLog().contains("--1"));
        Service bg = Robolectric.buildService(BackgroundService.class, background).create().startCommand(0, 1).get();
        // BackgroundService runs in the foreground, so it must post a notification.
        assertNotNull(shadowOf(bg).getLastForegroundNotification());
    }

    @Test
    public void gpsAndNetworkStateReachMain() {
        MainActivity main = launchToMain();
        View newJobs = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The new-jobs tab's view, where the location prompt is shown.
            if (f instanceof FragmentNewJob) newJobs = f.getView();
        }
        String reject = app.getString(R.string.text_location_reject_prompt);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle(100);
        // With GPS off, the prompt replaces the list.
        assertTrue(shows(newJobs, reject));

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        View list = newJobs;
        // Turning GPS back on hides the prompt and reloads the orders.
        host.waitFor(() -> !shows(list, reject) && shows(list, "新单商家"));

        // Lets that reload finish before the network is taken away.
        host.settle();
        // losing the network counts as location off too
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertTrue(shows(newJobs, reject));
    }

    @Test
    public void overtimeAlertPlaysOncePerOrder() {
        launchToMain();
        // one alert at a time: order 5 first, order 8 at a later poll; order 6 is not due yet
        for (int poll = 0; poll < 3; poll++) {
            // 2000 ms passes the 500 ms sound, so the previous alert has ended.
            idle(2000); // the alert sound ends
            EventBus.getDefault().post(new EventMsg(-1, 0)); // Main reloads its lists, as its poll timer does
            host.settle();
        }

        // Two alerts, for orders 5 and 8; order 6 was not due.
        assertEquals(2, countSounds(R.raw.rider_order_overtime));
        // The alerted ids are kept in SpUtils under "overtime_order_key", which is what stops
        // repeats after a restart.
        Map<?, ?> saved = (Map<?, ?>) SpUtils.getObject(app, "overtime_order_key");
        assertTrue(saved.containsKey("5") && saved.containsKey("8") && !saved.containsKey("6"));
        ShadowMediaPlayer first = null; // each alert's player is released when the next one starts
        for (ShadowMediaPlayer p : players) {
            if (first == null && p.getSourceResId() == R.raw.rider_order_overtime && p.getCurrentPositionRaw() > 0) first = p;
        }
        // The first alert's player reached END, released when the next alert started.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
    }

    @Test
    public void playLogIsWrittenAndDaysOlderThanAWeekAreDropped() throws Exception {
        // A day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        String old = DateUtils.format(now - 8 * day, "yyyy-MM-dd"), recent = DateUtils.format(now - 6 * day, "yyyy-MM-dd");
        // A log file with one day 8 days back and one 6 days back, each holding a service entry.
        Files.write(new File(app.getFilesDir(), "riderPlayLogLg.txt").toPath(), ("{\"" + old + "\":{\"serviceLog\":[\"a--1\"]},\""
                + recent + "\":{\"serviceLog\":[\"b--1\"]}}").getBytes(StandardCharsets.UTF_8));
        // Cleared so that init reads the file just written.
        setStatic(LogManager.class, "instance", null);
        LogManager.getInstance().init(app); // as the app's start does; the file loads on a thread
        // logMap is private; reflection lets the test wait until the file has been loaded by its
        // thread.
        Field days = LogManager.class.getDeclaredField("logMap");
        days.setAccessible(true);
        Map<?, ?> loaded = (Map<?, ?>) days.get(LogManager.getInstance());
        host.waitFor(() -> loaded.containsKey(recent));

        // Adding an entry writes the log again: the 8-day-old day is dropped, the 6-day-old one
        // kept and today's added.
        LogManager.getInstance().addServiceLog(1);
        assertTrue(playLog().contains("b--1"));
        assertTrue(playLog().contains(DateUtils.format(now, "yyyy-MM-dd")));
        assertFalse(playLog().contains(old));
    }

    @Test
    public void upgradeDownloadsThePackageAndAsksToInstallIt() throws Exception {
        launchToMain();
        // The start to Main opened the upgrade screen with the offered version.
        Intent upgrade = started(UpgradeBulletinActivity.class);
        assertNotNull(upgrade);
        ActivityController<UpgradeBulletinActivity> controller = Robolectric.buildActivity(UpgradeBulletinActivity.class, upgrade).setup();
        controllers.add(controller);
        UpgradeBulletinActivity screen = controller.get();
        assertTrue(text(screen, R.id.textContent).contains("修复问题"));
        // constraint mode: no refuse, back stays
        assertEquals(View.GONE, screen.findViewById(R.id.textRefuse).getVisibility());
        // In this mode back is ignored.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Allowed so that the screen can go on to the install prompt.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        screen.findViewById(R.id.textAgree).performClick();
        // The install intent comes only after the download has finished.
        host.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is saved as app_<version>.apk in the external cache, app_1.1.0.apk here.
        File apk = new File(screen.getExternalCacheDir(), "app_1.1.0.apk");
        assertEquals("upgrade package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // Once the download is done, the agree button reads "install".
        assertEquals(app.getString(R.string.install), text(screen, R.id.textAgree));
    }

    // rules and branches

    @Test
    public void orderAlertedBeforeARestartIsNotAlertedAgain() {
        // Order 5 marked as already alerted, as a run before a restart would leave it.
        Map<String, String> alerted = new HashMap<>();
        alerted.put("5", "5");
        SpUtils.putMap(app, "overtime_order_key", alerted);
        launchToMain();
        // The delay is in seconds: × 2000 ms lets two polls pass.
        idle(JXFRiderApp.Companion.getNewOrderRefreshDelay() * 2000L);
        host.settle();

        assertEquals(1, countSounds(R.raw.rider_order_overtime)); // order 8 only
    }

    @Test
    public void eachNewOrderPollPlaysTheNewOrderSoundOnceAndLogsEachOrderOnce() {
        launchToMain();
        // Cleared so only the coming poll's sounds count.
        players.clear();
        // Entries for "N7" before the poll, so growth can be measured.
        int logged = count(playLog(), "\"N7\"");
        // One refresh interval, so exactly one poll runs.
        idle(JXFRiderApp.Companion.getNewOrderRefreshDelay() * 1000L);
        host.waitFor(() -> countSounds(R.raw.dingding_sound) > 0 && count(playLog(), "\"N7\"") > logged);
        // Lets the sound end before counting.
        idle(600);
        host.settle();

        assertEquals(1, countSounds(R.raw.dingding_sound));
        // One poll adds exactly one log entry for the order.
        assertEquals(logged + 1, count(playLog(), "\"N7\""));
    }

    @Test
    public void eachPushSoundGetsItsAlertAndOtherPushesOnlyRefresh() {
        launchToMain();
        String received = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";

        // The transfer sound gets its own dialog and sound.
        assertEquals("转给你一单", message(receive(jpush(received, push("1", "转单.mp3", "转给你一单")))));
        host.waitFor(() -> countSounds(R.raw.zhuandan) == 1); // started on Main's sound thread
        idle(600);
        assertEquals("备餐好了", message(receive(jpush(received, push("1", "备餐完成.mp3", "备餐好了")))));
        host.waitFor(() -> countSounds(R.raw.beican_wancheng) == 1);
        idle(600);
        host.settle(); // the refreshes of those pushes are done
        // A push with no sound file shows no dialog and plays nothing.
        assertNull(receive(jpush(received, push("1", "", "静默"))));
        assertEquals(0, players.size());
        // a push of another type is neither broadcast nor logged; a custom message only logs
        assertNull(receive(jpush(received, push("2", "取消.mp3", "别的类型"))));
        assertNull(receive(jpush("cn.jpush.android.intent.MESSAGE_RECEIVED", push("1", "取消.mp3", "自定义消息"))));
        assertFalse(playLog().contains("别的类型") || playLog().contains("自定义消息"));
        // The silent push is still logged.
        assertTrue(playLog().contains("静默"));
    }

    @Test
    public void pushWakesTheScreenOnlyForAWhile() {
        // The payload is not JSON, yet the screen is still woken.
        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "not json"));
        idle(100);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        idle(10000);
        // The wake lock is held only for a limited time; by 10 s it has been released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void tappedNotificationWithMainShownReopensMainAndBadExtrasAreIgnored() {
        launchToMain();
        while (next() != null) ;
        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", null));
        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", "not json"));
        // Missing and non-JSON extras start nothing.
        idle(300);
        assertNull(next());

        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", push("1", "", "新订单")));
        idle(100);
        assertNull(next()); // after 200 ms
        // The reopen comes between 100 and 300 ms after the tap.
        idle(200);

        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TOP brings back the running Main instead of stacking a new one.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void failedUpgradeDownloadOffersARetry() {
        UpdateAppBean bean = new UpdateAppBean();
        bean.setNewVersion("9.9.9");
        // A path the test server does not serve, so the download fails.
        bean.setApkFileUrl("http://127.0.0.1:" + host.server.port() + "/files/missing.apk");
        Intent intent = new Intent(app, UpgradeBulletinActivity.class).putExtra("update_info_key", bean);
        ActivityController<UpgradeBulletinActivity> controller = Robolectric.buildActivity(UpgradeBulletinActivity.class, intent).setup();
        controllers.add(controller);
        UpgradeBulletinActivity screen = controller.get();
        TextView agree = screen.findViewById(R.id.textAgree);
        // Outside constraint mode the refuse button shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textRefuse).getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        agree.performClick();
        String retry = app.getString(R.string.download_fail_again);
        host.waitFor(() -> agree.getText().toString().equals(retry));
        // A failed download leaves no apk behind.
        assertFalse(new File(screen.getExternalCacheDir(), "app_9.9.9.apk").exists());
        agree.performClick();
        // A retry tap resets the label to start_download at once.
        assertEquals(app.getString(R.string.start_download), agree.getText().toString());
        host.waitFor(() -> agree.getText().toString().equals(retry)); // the retry fails the same way
        screen.onBackPressed();
        // Outside constraint mode, back closes the screen.
        assertTrue(screen.isFinishing());
    }
}
