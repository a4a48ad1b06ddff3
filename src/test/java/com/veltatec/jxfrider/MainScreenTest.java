/*
 * Exercises MainActivity against the host server seeded from seed-main.json, starting it the way
 * the app starts a stored rider. launch grants location permissions, stores user "1", sets the
 * test location and passes through the splash. On a test's first launch it also installs record(),
 * an interceptor on OkGo's client that appends each request's action, form fields and reply result
 * to sent. Tests then filter sent by action and read tab badges, the title status text, popups,
 * toasts and started intents, polling host.waitFor while replies arrive. tearDown pauses and
 * destroys whatever Main is still live.
 */
package com.veltatec.jxfrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.veltatec.jxfrider.AppHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.lingu.myutils.SpUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vector.update_app.UpdateAppBean;
import com.veltatec.jxfrider.bean.EventMsg;
import com.veltatec.jxfrider.ui.main.activity.JobMapActivity;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.StartAppActivity;
import com.veltatec.jxfrider.ui.main.activity.UpgradeBulletinActivity;
import com.veltatec.jxfrider.ui.main.activity.WebActivity;
import com.veltatec.jxfrider.ui.main.fragment.FragmentPickGoods;
import com.veltatec.jxfrider.ui.user.activity.MeInfoActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.FormBody;

/**
 * Main screen, opened by the splash for a stored, consenting user, against the server stand-in
 * (seed-main.json: one new order, two to the shop, one delivering, two cancelled, one unread
 * message, one announcement, and a newer app version).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A new AppHost is built from seed-main.json for every test.
     */
    @Rule
    public final AppHost host = new AppHost("server/seed-main.json");
    private Application app;
    /**
     * Besides holding the live Main, a non-null value tells launch that consent and recording
     * already happened in this test, so the next launch takes the later-start path.
     */
    private ActivityController<MainActivity> controller;
    /** Each request the app sent: "action", its form fields, and the reply's "result". */
    private final List<Map<String, String>> sent = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // MainActivity keeps the last fix in a static field; resetting it keeps one test's fix out
        // of the next test's requests.
        MainActivity.lastLocation = null;
    }

    @After
    public void tearDown() {
        // Skipped when a test has already destroyed Main itself and nulled the field, so Main is
        // never destroyed twice.
        if (controller != null) controller.pause().destroy();
    }

    /**
     * Returns the recorded requests for one action in the order their replies came back, because
     * record appends after proceed.
     */
    private List<Map<String, String>> sent(String action) {
        return sent.stream().filter(m -> action.equals(m.get("action"))).collect(Collectors.toList());
    }

    /**
     * Latitude 30.25 and longitude 120.16; the requests carry them as "30.25" and "120.16".
     */
    private static final BDLocation HERE = fix(30.25, 120.16);

    /**
     * The app's start for a stored rider: on a fresh install splash, consent, Main, the app's
     * requests recorded from there on; on a later start the splash goes on to Main after 1 s.
     */
    private MainActivity launch(BDLocation location) {
        // Permissions are granted before the splash runs, so the app goes down its located path
        // from the start.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        storeUser("1", "key1");
        // A null location stands for having no fix, as in the no-fix test.
        LocationClient.setTestLocation(location);
        if (controller != null) {
            Robolectric.buildActivity(StartAppActivity.class).setup();
            // The later start moves on to Main after 1 s; 1100 ms leaves a margin.
            idle(1100);
        } else {
            agreeOnSplash();
            // Installed only on the first launch. newBuilder keeps the interceptors already added,
            // so a second record() would log every request twice.
            record();
        }
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main is built from the splash's own intent, so any extras it set reach Main.
        controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        return controller.get();
    }

    private void record() {
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Map<String, String> m = new HashMap<>();
            // The action travels as a URL query parameter; only form bodies have fields to record.
            m.put("action", chain.request().url().queryParameter("action"));
            if (chain.request().body() instanceof FormBody) {
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) m.put(form.name(i), form.value(i));
            }
            // The reply is fetched first, so its result can be stored with the request.
            okhttp3.Response reply = chain.proceed(chain.request());
            // peekBody copies up to 1 << 20 = 1,048,576 bytes and leaves the body for the app to
            // read. The greedy leading .* makes the regex take the last "result" value. For
            // example, {"result":"ok","data":[]} yields ok; a body with no result field is kept
            // whole.
            m.put("result", reply.peekBody(1 << 20).string().replaceAll("(?s).*\"result\":\"([^\"]*)\".*", "$1"));
            // Appended only after the reply is back, so a non-empty sent(action) also means that
            // reply has arrived.
            sent.add(m);
            return reply;
        }).build());
    }

    private static String badge(MainActivity main, int tab) {
        MsgView v = ((SlidingTabLayout) main.findViewById(R.id.tab_layout)).getMsgView(tab);
        // Null when the badge is hidden. Tabs 0 to 3 hold new, to-the-shop, delivering and
        // cancelled orders, matching the seed's counts of 1, 2, 1 and 2.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.title_status_text)).getText().toString();
    }

    /** Runs the app for ms (lets replies on their way arrive). */
    private void run(long ms) {
        // Waits on real elapsed time through host.waitFor, so the app keeps running in the
        // meantime; used where the clock itself matters, as with the back press.
        long end = System.currentTimeMillis() + ms;
        host.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void tabsShowTheServersListsWithBadges() {
        MainActivity main = launch(HERE);
        // Waits for the last two tabs, since their badges arrive after the first two.
        host.waitFor(() -> badge(main, 2) != null && badge(main, 3) != null);

        assertEquals("1", badge(main, 0));
        assertEquals("2", badge(main, 1));
        assertEquals("1", badge(main, 2));
        // The new-order list request carries the fix's latitude.
        assertEquals("30.25", sent("rider_order_new_list").get(0).get("latitude"));
        main.findViewById(R.id.btn_switch_map).performClick();
        Intent map = started(JobMapActivity.class);
        // The map screen is handed the order lists as extras.
        assertNotNull(map.getSerializableExtra("orderBean1"));
        assertNotNull(map.getSerializableExtra("orderBean3"));
    }

    @Test
    public void theSystemInfosTimerRefreshesTheTabs() {
        MainActivity main = launch(HERE);
        host.waitFor(() -> "1".equals(badge(main, 0)) && badge(main, 2) != null);

        host.call("rider_order_confirm", "orderid", "1"); // grabbed elsewhere: new → to the shop
        // The next timed round moves the order: the new badge disappears and to-the-shop rises
        // from 2 to 3.
        host.waitFor(() -> badge(main, 0) == null && "3".equals(badge(main, 1)));
    }

    @Test
    public void pullToRefreshOnAPageUpdatesItsBadge() {
        MainActivity main = launch(HERE);
        host.waitFor(() -> "2".equals(badge(main, 1)) && badge(main, 2) != null);

        // The server's data changes under the app, and only the page's pull-to-refresh is used to
        // pick up the change.
        host.call("rider_order_confirm", "orderid", "1");
        Fragment page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentPickGoods).findFirst().get();
        ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        host.waitFor(() -> "3".equals(badge(main, 1)));
        assertEquals(1, sent("base_user_message_info").size()); // not the timer's round
    }

    @Test
    public void dutyPopupChangeReachesTheServerAndTheTitle() {
        MainActivity main = launch(HERE);
        // The first popup, the announcement, has to have shown first, so that getLatestPopupWindow
        // after the click below returns the duty popup.
        host.waitFor(() -> "工作中".equals(title(main)) && "1".equals(badge(main, 0)) && shadowOf(app).getLatestPopupWindow() != null);

        // Choosing the current state ("12", row 3) only closes the popup.
        main.findViewById(R.id.title_status_ll).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.layout_state_3).performClick();
        assertFalse(popup.isShowing());
        // Lets the closing finish before the popup is opened again.
        idle();

        main.findViewById(R.id.title_status_ll).performClick();
        // The same PopupWindow object is shown again, so Main reuses one popup for its duty
        // states.
        View row = popup.getContentView();
        assertEquals("下班", ((TextView) row.findViewById(R.id.text_state_1)).getText().toString());
        row.findViewById(R.id.layout_state_1).performClick();
        host.waitFor(() -> "下班".equals(title(main)));
        // Exactly one duty request was sent, carrying state "0" from row 1.
        assertEquals(1, sent("rider_duty_modify").size());
        assertEquals("0", sent("rider_duty_modify").get(0).get("duty_state"));
        assertFalse(popup.isShowing());

        // The server now holds "0" (off duty): a reload reads it so, and no new orders come.
        EventBus.getDefault().post(new EventMsg().setMessage("骑手状态"));
        // The two posts make Main reload the rider's state and its lists; the title then shows the
        // server's off-duty value and the new-order badge goes away.
        EventBus.getDefault().post(new EventMsg(-1, 0));
        host.waitFor(() -> "签退".equals(title(main)) && badge(main, 0) == null);
    }

    /** A change the server never gets (it is down) keeps the current state ticked in the popup. */
    @Test
    public void dutyChangeThatFailsKeepsTheCurrentStateTicked() {
        MainActivity main = launch(HERE);
        host.waitFor(() -> "工作中".equals(title(main)) && "1".equals(badge(main, 0)) && shadowOf(app).getLatestPopupWindow() != null);
        // Stops the server before the click, so the duty request never gets a reply.
        host.stop();
        main.findViewById(R.id.title_status_ll).performClick();
        View rows = shadowOf(app).getLatestPopupWindow().getContentView();
        rows.findViewById(R.id.layout_state_1).performClick();
        // Lets the failed request be handled completely before the popup's icons are checked.
        host.settle();

        // Row 1, the one clicked, stays unticked and row 3, the current state, stays ticked.
        assertEquals(R.mipmap.img_statis_off, shadowOf(((ImageView) rows.findViewById(R.id.icon_state_1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.img_statis_on, shadowOf(((ImageView) rows.findViewById(R.id.icon_state_3)).getDrawable()).getCreatedFromResId());
        assertEquals("工作中", title(main));
    }

    @Test
    public void positionReportReachesTheServer() {
        launch(HERE);
        // The report comes on its own after launch; the test only waits for it.
        host.waitFor(() -> !sent("rider_position").isEmpty());

        Map<String, String> report = sent("rider_position").get(0);
        assertEquals("ok", report.get("result"));
        // With a fix the report carries pos_state "0" and the fix's coordinates.
        assertEquals("0", report.get("pos_state"));
        assertEquals("30.25", report.get("latitude"));
        assertEquals("120.16", report.get("longitude"));
    }

    @Test
    public void withoutAFixPositionSaysSoAndTheShopAndDeliveryTabsStillLoad() {
        // No fix at all: Main has to load without one.
        MainActivity main = launch(null);
        host.waitFor(() -> badge(main, 2) != null && !sent("rider_position").isEmpty());

        assertEquals("2", badge(main, 1));
        assertEquals("1", badge(main, 2));
        // Without a fix no new-order list is requested, while the shop and delivery tabs still
        // load.
        assertTrue(sent("rider_order_new_list").isEmpty());
        Map<String, String> report = sent("rider_position").get(0);
        // The report is still sent, with pos_state "1" and latitude "0.0".
        assertEquals("1", report.get("pos_state"));
        assertEquals("0.0", report.get("latitude"));
    }

    @Test
    public void unreadIconFollowsTheServer() {
        MainActivity main = launch(HERE);
        ImageButton icon = main.findViewById(R.id.image_switch_header);
        // One unread message in the seed gives the message icon.
        host.waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_home_message);

        icon.performClick();
        // The unread count is passed on as an extra; -1 would show it missing.
        assertEquals(1, started(MeInfoActivity.class).getIntExtra("unread_messages", -1));

        host.call("base_user_message_read", "recordid", "1");
        // Marking the message read on the server and posting the reload event brings back the
        // normal icon.
        EventBus.getDefault().post(new EventMsg(-1, 0));
        host.waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_home_message_normal);
    }

    @Test
    public void announcementShowsOnceWithItsImageAndOpensItsPage() throws Exception {
        MainActivity main = launch(HERE);
        host.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        ImageView image = popup.getContentView().findViewById(R.id.iv_pop_calendar_content);
        // Glide keeps its request in the view's tag. Its private "model" field, read by
        // reflection, holds the URL being loaded.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        String base = "http://127.0.0.1:" + host.server.port() + "/files";
        assertEquals(base + "/a1.png", model.get(request));

        image.performClick();
        Intent web = started(WebActivity.class);
        assertEquals(base + "/a1.html?&riderid=11&comeFrom=android#/", web.getStringExtra("key_url"));
        assertEquals("配送须知", web.getStringExtra("key_title"));
        // A click on the image opens the page and closes the popup.
        assertFalse(popup.isShowing());

        EventBus.getDefault().post(new EventMsg().setMessage("骑手状态"));
        // A second user-view request shows the state reload ran; the announcement list is still
        // fetched only once, so the popup is not shown again.
        host.waitFor(() -> sent("base_user_view").size() >= 2);
        host.settle();
        assertEquals(1, sent("base2_announcement_list").size());
    }

    @Test
    public void upgradePromptOpensTheBulletin() {
        launch(HERE);
        // Waits until system info is held and the last list has been requested, by which time the
        // upgrade check has run.
        host.waitFor(() -> JXFRiderApp.Companion.getSystemInfo() != null && !sent("rider_order_complete_list").isEmpty());

        UpdateAppBean update = (UpdateAppBean) started(UpgradeBulletinActivity.class).getSerializableExtra("update_info_key");
        assertEquals("1.2.0", update.getNewVersion());
        assertTrue(update.isConstraint()); // installed 1 is below the minimum 2
        // The apk URL ends in the server's files path.
        assertTrue(update.getApkFileUrl().endsWith("/files/up.apk"));
    }

    @Test
    public void noUpgradePromptWhenTheServersCodeIsNotHigher() throws Exception {
        // Reloads the server from seed-test.json, whose version code is not higher than the
        // installed one.
        host.restart("server/seed-test.json");
        launch(HERE);
        host.waitFor(() -> !sent("base_system_info").isEmpty());
        // Gives the system-info reply time to be handled, so a missing bulletin is not just late.
        host.settle(); // the reply has been handled

        assertNull(started(UpgradeBulletinActivity.class));
    }

    @Test
    public void cancelBadgeShowsOnlyUnseenCancellations() {
        MainActivity main = launch(HERE);
        host.waitFor(() -> badge(main, 2) != null && badge(main, 3) != null);
        // The seed's two cancellations show as a badge on tab 3.
        assertEquals("取消 2", badge(main, 3));

        ((SlidingTabLayout) main.findViewById(R.id.tab_layout)).setCurrentTab(3);
        assertNull(badge(main, 3));
        // Opening the tab hides the badge and stores 2 as the count already seen.
        assertEquals(2, SpUtils.getInt(app, "cancel_order_count_key", 0));

        // Seen ones stay unbadged after a restart.
        controller.pause().destroy();
        // Cleared so the wait below sees only the second launch's requests. controller is still
        // non-null, so launch takes the later-start path and does not record twice.
        sent.clear();
        MainActivity again = launch(HERE);
        host.waitFor(() -> badge(again, 2) != null && !sent("rider_order_complete_list").isEmpty());
        host.settle();
        // Both cancellations were counted as seen, so after the restart tab 3 has no badge.
        assertNull(badge(again, 3));
    }

    /** Main closes while its list requests are on their way or their replies queued: none reaches its cleared views. */
    @Test
    public void repliesAfterMainClosedAreDropped() {
        launch(HERE);
        host.waitFor(() -> !sent("rider_order_new_list").isEmpty());
        controller.pause().stop().destroy();
        // Nulled so tearDown does not destroy this Main again.
        controller = null;
        host.settle(); // a reply reaching the closed Main's cleared views throws here
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = launch(HERE);

        main.onBackPressed();
        // The first press only shows a toast.
        assertEquals("再按一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        // 2.2 s of real time puts the next press outside the two-second window.
        run(2200);
        main.onBackPressed(); // 2 s later: only warns again
        idle();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        // A third press, right after the second, falls inside its window and finishes Main.
        assertTrue(main.isFinishing());
        Intent next, home = null;
        while ((next = next()) != null) if (next.hasCategory(Intent.CATEGORY_HOME)) home = next;
        assertNotNull(home);
    }
}
