/*
 * Drives the app's real activities under Robolectric against the seed loaded by the AppHost rule.
 * setUp stores rider 1's login, agrees on the splash and waits for the system info, then keeps the
 * intent that opens Main. Helpers open the profile, follow its menu grid by position (0
 * statistics, 3 comments, 4 settings, 5 messages, 8 ranking), read list sizes and rows, switch
 * ViewPager pages and send synthetic drags. Each test waits on the view state that the server
 * replies produce before it asserts, because loads finish asynchronously. The static block moves
 * the default time zone before any test runs, so "today" covers the seed's orders.
 */
package com.veltatec.jxfrider;

import static org.junit.Assert.*;
import static com.veltatec.jxfrider.AppHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lingu.myutils.SpUtils;
import com.veltatec.jxfrider.bean.MessageBean;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.ui.main.activity.*;
import com.veltatec.jxfrider.ui.user.activity.*;
import com.veltatec.jxfrider.ui.user.activity.CommentActivity;
import com.veltatec.jxfrider.utils.LogManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

/**
 * Me: profile and logout, settings (cache, log upload, language, pages), statistics, ranking,
 * history, comments and messages, reached as the app reaches them, against seed-me.json (rider 11:
 * 12 orders delivered today, 1 cancelled, 3 comments, 21 messages; rider 12: one delivered order).
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own host loaded from the
     * same seed.
     */
    @Rule
    public final AppHost host = new AppHost("server/seed-me.json");
    /**
     * The Robolectric application, kept for its directories, strings and intents.
     */
    private Application app;
    /** Main, as the splash opens it. */
    private Intent main;

    static {
        // The seed's orders were delivered minutes before the start: "today" and "this month" are
        // read at about noon, in a zone where it is noon now, so that they hold at any hour.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
    }

    /** The app's start: consent runs AppInitializer, the splash fetches the system info and opens Main. */
    @Before
    public void setUp() {
        // The login must be stored before the splash runs, because the start reads it.
        app = RuntimeEnvironment.getApplication();
        storeUser("1", "key1");
        // Clearing the system info means the wait below can only pass once this start's splash has
        // fetched it, not on a value left in the static companion.
        JXFRiderApp.Companion.setSystemInfo(null);
        agreeOnSplash();
        host.waitFor(() -> JXFRiderApp.Companion.getSystemInfo() != null);
        // Takes the next started activity's intent; the assertion below checks that the splash
        // went to Main.
        main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** The profile as Main opens it, once the rider has loaded. */
    private MeInfoActivity profile() {
        // Main passes an unread count of 2, as the first test checks, so the profile is opened
        // here with the same extra.
        MeInfoActivity me = open(MeInfoActivity.class, new Intent(app, MeInfoActivity.class).putExtra("unread_messages", 2));
        host.waitFor(() -> text(me, R.id.tv_mine_phone).contains("****")); // the user view reply
        return me;
    }

    /**
     * Opens a fresh profile, clicks the grid cell at the given position (passed as both position
     * and id) and takes the next started intent as an activity of the expected class.
     */
    private <T extends Activity> T fromGrid(int position, Class<T> cls) {
        GridView grid = profile().findViewById(R.id.gv_main_menu);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(cls);
    }

    /**
     * The decor view lets list ids be found anywhere in the window, not only under the content
     * view.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Reads the adapter's item count, not the laid-out children, so rows that are off screen still
     * count.
     */
    private static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * The 50 ms idle lets the RecyclerView lay out newly bound rows; getChildAt returns null for a
     * position that has no laid-out child.
     */
    private static View row(View root, int listId, int position) {
        idle(50);
        return ((RecyclerView) root.findViewById(listId)).getChildAt(position);
    }

    /**
     * Selecting the page and idling 100 ms lets the pager attach that fragment, so its view exists
     * before callers search it.
     */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        idle(100);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** A finger drag on a pull-to-refresh layout: down refreshes, up loads more. */
    private static void pull(View layout, boolean up) {
        // Every event shares the down time t and is stamped 10 ms after the one before it.
        long t = SystemClock.uptimeMillis();
        // Up drags the finger from y 300 to 60 (240 px toward the top); down drags it from 60 to
        // 300.
        float[] ys = up ? new float[]{300, 270, 100, 60} : new float[]{60, 90, 260, 300};
        // The loop runs ys.length + 1 = 5 times: DOWN at ys[0], MOVE at ys[1..3], then UP reusing
        // ys[3] through the Math.min clamp.
        for (int i = 0; i <= ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[Math.min(i, ys.length - 1)], 0));
        }
    }

    // ---- one test per job ----

    @Test
    public void profileFromMainShowsTheRiderOpensItsRowsAndLogsOut() {
        // Main is opened from the intent the splash started, so it carries the splash's extras.
        MainActivity main = open(MainActivity.class, this.main);
        ImageView header = main.findViewById(R.id.image_switch_header);
        // Waits until the header shows ic_home_message, and only then taps it.
        host.waitFor(() -> header.getDrawable() != null
                && shadowOf(header.getDrawable()).getCreatedFromResId() == R.drawable.ic_home_message);
        // Drains every intent started so far, so the next() after the click returns the one the
        // header starts.
        while (next() != null) { }
        click(header);
        Intent intent = next();
        // Main hands the unread count to the profile, and grid position 5 shows the same number
        // further down.
        assertEquals(2, intent.getIntExtra("unread_messages", -1));
        MeInfoActivity me = open(MeInfoActivity.class, intent);
        // The name appears only after the user view reply arrives; the phone number comes back
        // masked.
        host.waitFor(() -> text(me, R.id.tv_mine_name).equals("测试骑手"));
        assertTrue(text(me, R.id.tv_mine_phone).endsWith("139****5678"));
        assertEquals("11", UserInfo.get().getRiderid());
        assertEquals("key1", UserInfo.get().getUserkey());
        GridView grid = me.findViewById(R.id.gv_main_menu);
        // The profile menu always has nine cells; the positions used by fromGrid index into them.
        assertEquals(9, grid.getCount());
        assertEquals("2", text(grid.getChildAt(5), R.id.un_read_count));
        click(me.findViewById(R.id.layout_statistics));
        assertEquals(MeStatisticsActivity.class.getName(), next().getComponent().getClassName());

        // Logging out asks first; confirming clears UserInfo and starts Login with CLEAR_TOP while
        // both Me and Main finish.
        click(me.findViewById(R.id.tv_mine_exit));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_confirm).performClick();
        assertNull(UserInfo.get());
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(me.isFinishing() && main.isFinishing());
    }

    @Test
    public void settingsShowCacheSizeAndClearIt() throws Exception {
        // 2048 bytes directly in the cache folder plus 1024 in Glide's photo folder give 3072
        // bytes.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "junk.bin"))) {
            out.write(new byte[2048]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(Glide.getPhotoCacheDir(app), "photo.bin"))) {
            out.write(new byte[1024]); // Glide's cache lies inside the cache folder
        }
        ViewGroup cache = fromGrid(4, MeSettingsActivity.class).findViewById(R.id.mTlCache);
        // 3072 / 1024 = 3.00, shown with two decimals and a K suffix.
        assertEquals("3.00K", ((TextView) cache.getChildAt(1)).getText().toString());

        click(cache);
        assertEquals(app.getString(R.string.msg_cache_cleared), ShadowToast.getTextOfLatestToast());
        // After clearing, the size reads "0K", without decimals.
        assertEquals("0K", ((TextView) cache.getChildAt(1)).getText().toString());
        assertFalse(new File(app.getCacheDir(), "junk.bin").exists());
    }

    /** No log: nothing is sent. Each upload then offers its own link to copy. */
    @Test
    public void logUploadSharesTheLinkOfEachUploadedLog() throws Exception {
        // Settings are reached through grid position 4.
        MeSettingsActivity settings = fromGrid(4, MeSettingsActivity.class);
        // Deleting the log file first means the first tap finds nothing to upload.
        new File(app.getFilesDir(), "riderPlayLogLg.txt").delete();
        Dialog before = ShadowDialog.getLatestDialog();
        click(settings.findViewById(R.id.mTlCheck));
        host.settle();
        // The same latest dialog as before shows that no upload dialog was opened.
        assertSame(before, ShadowDialog.getLatestDialog());

        // The log is written only after init, and addServiceLog(7) gives it an entry to find in
        // the upload.
        LogManager.getInstance().init(app);
        LogManager.getInstance().addServiceLog(7);
        for (int n = 1; n <= 2; n++) {
            click(settings.findViewById(R.id.mTlCheck));
            // The host numbers each upload, so the first link holds upload_1_ and the second
            // upload_2_; the file names differ after that prefix.
            String name = "http://127.0.0.1:" + host.server.port() + "/files/upload_" + n + "_";
            host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message) != null
                    && text(ShadowDialog.getLatestDialog(), R.id.tv_alert_message).contains(name));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_confirm).performClick();
            // Confirming the dialog copies that upload's link to the clipboard.
            assertTrue(clipboard().startsWith(name));
        }
        // Fetches the last copied link from the host and expects the entry written with 7 in the
        // uploaded text.
        try (InputStream in = new URL(clipboard()).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("--7"));
        }
    }

    @Test
    public void languageUyghurIsStoredAndMainRestartsInIt() {
        // The language row starts LanguageSetActivity, whose intent is opened directly below.
        click(fromGrid(4, MeSettingsActivity.class).findViewById(R.id.mTlLanguage));
        LanguageSetActivity language = open(LanguageSetActivity.class, next());
        // With no stored choice, the Chinese row shows its tick.
        assertEquals(View.VISIBLE, language.findViewById(R.id.chineseView).getVisibility());

        // Picking Uyghur stores language ug and country CN, then restarts Main with CLEAR_TASK.
        language.findViewById(R.id.llUyghurView).performClick();
        assertEquals("ug", SpUtils.getString(app, "locale_language", ""));
        assertEquals("CN", SpUtils.getString(app, "locale_country", ""));
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A newly created activity picks up the stored locale, so its configuration, ticks and
        // title all follow the choice.
        LanguageSetActivity again = open(LanguageSetActivity.class);
        assertEquals("ug", again.getResources().getConfiguration().locale.getLanguage());
        assertEquals(View.VISIBLE, again.findViewById(R.id.uyghurView).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.chineseView).getVisibility());
        assertEquals("تىل تەڭشىكى", text(again, R.id.title_tv)); // 语言设置
    }

    @Test
    public void settingsPagesOpenTheServersUrls() {
        // Help, privacy and about each start WebActivity with a URL under the host's /files/ path.
        MeSettingsActivity settings = fromGrid(4, MeSettingsActivity.class);
        String files = "http://127.0.0.1:" + host.server.port() + "/files/";
        int[] rows = {R.id.mTlHelp, R.id.mTlPrivacy, R.id.mTlAbout};
        // The about page's URL also carries the version as a query parameter; only its prefix is
        // checked.
        String[] urls = {"help.html", "privacy.html", "about.html?version="};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            Intent web = next();
            assertTrue(web.getStringExtra("key_url").startsWith(files + urls[i]));
            WebActivity page = open(WebActivity.class, web);
            // The page shows the title passed in the key_title extra.
            assertEquals(web.getStringExtra("key_title"), text(page, R.id.title_tv));
        }
    }

    @Test
    public void statisticsShowTodayAndThisMonth() {
        // Statistics are grid position 0; page 0 is today and page 1 is this month.
        ViewPager pager = fromGrid(0, MeStatisticsActivity.class).findViewById(R.id.mViewPager);
        View today = page(pager, 0);
        // The seed's 12 orders delivered today give 12, all of them on time.
        host.waitFor(() -> text(today, R.id.text_order).equals("12"));
        assertEquals("100%", text(today, R.id.text_On_time));
        // The today page keeps its list hidden.
        assertEquals(View.GONE, today.findViewById(R.id.recyclerView).getVisibility());

        View month = page(pager, 1);
        // This month's list has one row, which holds all 12 orders, so the no-data view stays
        // hidden.
        host.waitFor(() -> count(month, R.id.recyclerView) == 1);
        assertEquals("12", text(month, R.id.text_order));
        assertEquals("12", text(row(month, R.id.recyclerView, 0), R.id.count));
        assertEquals(View.GONE, month.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void siteRankingShowsMyRankUnderMyNameAndTheBoard() {
        // Ranking is grid position 8; page 0 is today's board.
        View today = page(fromGrid(8, SiteRankingActivity.class).findViewById(R.id.mViewPager), 0);
        // The board holds two riders; rider 11's own rank, name and count sit above the list.
        host.waitFor(() -> count(today, R.id.rv_comment) == 2);
        assertEquals("测试骑手", text(today, R.id.txt_name));
        assertEquals("1", text(today, R.id.text_ranking));
        assertEquals("12", text(today, R.id.text_order));
        // Row 1, below rider 11, is the second rider.
        assertEquals("二号骑手", text(row(today, R.id.rv_comment, 1), R.id.ridername));
    }

    @Test
    public void historyPagesThroughCompletedOrdersAndOpensADetail() {
        // History is opened from the profile's history row, not from the grid.
        click(profile().findViewById(R.id.layout_hisorder));
        ViewPager pager = open(HistoryOrderActivity.class, next()).findViewById(R.id.vp);
        View done = page(pager, 0);
        // The first page holds 10 of the 12 delivered orders.
        host.waitFor(() -> count(done, R.id.rv_his_order) == 10);

        // A pull up loads the next page and adds the remaining 2, for 12 in all.
        pull(done, true);
        host.waitFor(() -> count(done, R.id.rv_his_order) == 12);
        View first = row(done, R.id.rv_his_order, 0);
        assertEquals("H101", text(first, R.id.order_num));
        first.performClick();
        Intent detail = next();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened with page type 4 for a history order.
        assertEquals(4, detail.getIntExtra("page_type_key", 0));

        // Page 1 holds the single cancelled order.
        View cancelled = page(pager, 1);
        host.waitFor(() -> count(cancelled, R.id.rv_his_order) == 1);
    }

    @Test
    public void commentsShowTheScoreAndThisMonthsOrAllComments() {
        // Comments are grid position 3; page 0 is this month and page 1 is all.
        ViewPager pager = fromGrid(3, CommentActivity.class).findViewById(R.id.vp);
        View month = page(pager, 0);
        host.waitFor(() -> count(month, R.id.rv_comment) == 2);
        // The score and the total of 3 cover every comment, even on the month page, whose list
        // holds only 2.
        assertEquals("4.0", text(month, R.id.text_top_score_value));
        assertEquals("共3条评价", text(month, R.id.text_comment_num));

        View all = page(pager, 1);
        host.waitFor(() -> count(all, R.id.rv_comment) == 3);
    }

    @Test
    public void aTappedMessageIsMarkedReadAndShownInDetail() {
        // Messages are grid position 5; the first page loads 10 of the 21.
        View list = root(fromGrid(5, MessageActivity.class));
        host.waitFor(() -> count(list, R.id.rv_his_order) == 10);
        // Tapping a row starts the detail with the message bean in the "info" extra.
        row(list, R.id.rv_his_order, 0).performClick();
        Intent intent = next();
        MessageDetailActivity detail = open(MessageDetailActivity.class, intent);
        assertEquals("消息1", text(detail, R.id.text_dtel));
        // The detail shows the bean's dt0_s field as its date.
        assertEquals(((MessageBean.MessageItemBean) intent.getSerializableExtra("info")).dt0_s, text(detail, R.id.text_date));

        // a refresh shows the server's state: the tapped message read, the next one still unread
        pull(list.findViewById(R.id.refreshLayout), false);
        // Only the reloaded rows show the server's read state, so the wait runs after the pull
        // down.
        host.waitFor(() -> readIcon(row(list, R.id.rv_his_order, 0)) == R.drawable.ic_read_message);
        assertEquals(R.drawable.ic_iread_message, readIcon(row(list, R.id.rv_his_order, 1)));
    }

    /**
     * Gives the drawable resource the row's read icon was created from, using the Robolectric
     * shadow.
     */
    private static int readIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_read)).getDrawable()).getCreatedFromResId();
    }

    // ---- rules and error paths ----

    @Test
    public void messagesPageOnUntilTheEnd() {
        // Paging goes 10, 20, then 21, the seed's full count.
        View list = root(fromGrid(5, MessageActivity.class));
        host.waitFor(() -> count(list, R.id.rv_his_order) == 10);
        pull(list.findViewById(R.id.refreshLayout), true);
        host.waitFor(() -> count(list, R.id.rv_his_order) == 20);
        // The pause lets the first load-more finish before the second drag.
        idle(400);
        pull(list.findViewById(R.id.refreshLayout), true);
        host.waitFor(() -> count(list, R.id.rv_his_order) == 21);
    }

    @Test
    public void aRiderWithNothingYetSeesEmptyPagesAndPullUpIsHarmless() {
        // Storing rider 2 after setUp makes later requests use that rider, who has no messages, no
        // cancelled orders and no comments.
        storeUser("2", "key2");
        View messages = root(fromGrid(5, MessageActivity.class));
        // An empty list shows the noMoreOrder text.
        host.waitFor(() -> shows(messages, app.getString(R.string.noMoreOrder)));
        pull(messages.findViewById(R.id.refreshLayout), true);
        // After a pull up on the empty list, the same text must still be there.
        idle(400);
        host.waitFor(() -> shows(messages, app.getString(R.string.noMoreOrder)));

        // Opened without an intent, the cancelled page shows order_list_null.
        View cancelled = page(open(HistoryOrderActivity.class).findViewById(R.id.vp), 1);
        host.waitFor(() -> shows(cancelled, app.getString(R.string.order_list_null)));
        View month = page(open(CommentActivity.class).findViewById(R.id.vp), 0);
        // An empty comment month shows no_comment and a count of 0.
        host.waitFor(() -> shows(month, app.getString(R.string.no_comment)));
        assertEquals("共0条评价", text(month, R.id.text_comment_num));
    }

    /** Coming back to the history (e.g. from an order's detail) reloads page one, not the next. */
    @Test
    public void historyReloadsItsFirstPageWhenShownAgain() {
        // A controller is kept here so the activity can be paused and resumed later.
        ActivityController<HistoryOrderActivity> controller = Robolectric.buildActivity(HistoryOrderActivity.class).setup();
        View done = page(controller.get().findViewById(R.id.vp), 0);
        host.waitFor(() -> count(done, R.id.rv_his_order) == 10);
        // A one-element array lets the anonymous observer set a flag that the lambda below can
        // read.
        boolean[] changed = {false};
        ((RecyclerView) done.findViewById(R.id.rv_his_order)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });

        // Resuming reloads the list, which fires onChanged; the observer was added after the first
        // load, so only this reload sets the flag.
        controller.pause().resume();
        host.waitFor(() -> changed[0]);
        // Still 10 rows headed by H101 shows that page one was reloaded, not page one plus page
        // two.
        assertEquals(10, count(done, R.id.rv_his_order));
        assertEquals("H101", text(row(done, R.id.rv_his_order, 0), R.id.order_num));
    }

    /** The server refuses the history (the stored key is stale): the page says so and offers a retry. */
    @Test
    public void refusedHistoryShowsTheReasonAndTheRetry() {
        // The stale key makes the server refuse the history request.
        storeUser("1", "stale");
        View done = page(open(HistoryOrderActivity.class).findViewById(R.id.vp), 0);
        // The page shows the retry text, and a toast gives the server's reason.
        host.waitFor(() -> shows(done, "加载失败，点击重试"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** Leaving the history, comments and ranking while their lists load: no reply reaches the closed pages. */
    @Test
    public void leavingListsWhileTheyLoadIsHarmless() {
        // Each screen is built and destroyed at once, while its first request is still running.
        for (Class<? extends Activity> screen : List.of(HistoryOrderActivity.class, CommentActivity.class, SiteRankingActivity.class)) {
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        }
        // Settling delivers the pending replies after the views are gone.
        host.settle(); // a reply reaching a closed page's cleared views throws here
    }

    @Test
    public void aFailedRequestEndsThePullAndKeepsLoadedLists() {
        // Three screens are loaded first, so each already has rows when the requests start
        // failing.
        View done = page(open(HistoryOrderActivity.class).findViewById(R.id.vp), 0);
        host.waitFor(() -> count(done, R.id.rv_his_order) == 10);
        View all = page(open(CommentActivity.class).findViewById(R.id.vp), 1);
        host.waitFor(() -> count(all, R.id.rv_comment) == 3);
        View messages = root(open(MessageActivity.class));
        host.waitFor(() -> count(messages, R.id.rv_his_order) == 10);

        // Once the host is stopped, every later request fails.
        host.stop();
        pull(done, true);
        pull(all.findViewById(R.id.refreshLayout), true);
        pull(messages.findViewById(R.id.refreshLayout), false);
        // The idles let the failed replies and the closing drag animations finish.
        idle(600);
        // One toast for each of the three failed pulls.
        host.waitFor(() -> ShadowToast.shownToastCount() >= 3);
        idle(1000);
        // The lists loaded before the failure stay visible.
        assertTrue(done.findViewById(R.id.rv_his_order).isShown());
        assertTrue(all.findViewById(R.id.rv_comment).isShown());
        assertTrue(shows(messages, "加载失败，点击重试"));
        // The state view is back at translation 0, so the drag's offset was undone.
        assertEquals(0f, messages.findViewById(R.id.state_view).getTranslationY(), 0f);
    }
}
