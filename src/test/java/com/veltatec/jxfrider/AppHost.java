/*
 * Harness for the Robolectric tests. As a JUnit rule it starts a local RiderServer from a seed
 * file, points the app's API host at it, and resets static click and location state before each
 * test, then stops the server after. Static helpers drive the app's start flow, run the paused
 * main looper, find views and list rows, and read started intents, the clipboard and the play log.
 * Replies arrive on OkHttp threads, so a test acts, then calls waitFor or settle, then asserts.
 */
package com.veltatec.jxfrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.lingu.myutils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.veltatec.jxfrider.bean.EnumHostUrl;
import com.veltatec.jxfrider.bean.JXFUserInfo;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.StartAppActivity;
import com.veltatec.jxfrider.utils.ClickDebouncer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.RiderServer;

/**
 * Starts the rider server stand-in and points the app at it by its host setting; as a test class's
 * rule (@Rule public final AppHost host = new AppHost(seed)) it does so before each test and stops
 * it after. Also the small steps the tests share.
 */
public class AppHost extends ExternalResource {
    /**
     * restart replaces it with the next seed.
     */
    private String seed;
    /**
     * Public so a test can reach the server it runs against.
     */
    public RiderServer server;

    /** seed: a class path resource, or a file path. */
    public AppHost(String seed) {
        this.seed = seed;
    }

    /**
     * For use outside a rule; the caller must call stop itself.
     */
    public static AppHost start(String seed) throws Exception {
        AppHost host = new AppHost(seed);
        host.before();
        return host;
    }

    /** Starts the server on the seed and resets the static state each test needs fresh. */
    @Override
    protected void before() throws Exception {
        java.net.URL url = AppHost.class.getClassLoader().getResource(seed);
        // A class path resource wins over a file path of the same name; otherwise seed is taken as
        // a path relative to the working directory.
        Path path = url != null ? Paths.get(url.toURI()) : Paths.get(seed);
        server = new RiderServer(path, 0);
        server.start();
        // The URL uses the port read back after start, so it is built only once the server is up;
        // setHostUrl then selects the App entry just rewritten.
        EnumHostUrl.App.setValue("http://127.0.0.1:" + server.port() + "/webapp/webapi?action=");
        ApiConfig.setHostUrl(EnumHostUrl.App);
        // ButterKnife lets one tap through per frame by a static flag that a test ended before the
        // looper ran leaves off; ClickDebouncer's timer is static too.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(ClickDebouncer.class, "lastClickTime", 0L);
        // Clears any fix a previous test set, so each test starts without a location until it sets
        // one.
        LocationClient.setTestLocation(null);
    }

    @Override
    protected void after() {
        stop();
    }

    /** Stops this server and starts one on another seed. */
    public void restart(String seed) throws Exception {
        // The old server stops before the new one starts, and before() rewrites the host URL for
        // the new port and repeats the static resets.
        stop();
        this.seed = seed;
        before();
    }

    /** Runs the main looper, its clock going on as time passes, until the condition holds (replies arrive on OkHttp's threads). */
    public void waitFor(BooleanSupplier condition) {
        // The 30-second deadline is in real time. Each pass advances the looper clock 20 ms, then
        // sleeps 20 ms so network threads can deliver.
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked first, so one that already holds returns without running the
        // looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until none of the app's requests is in flight (replies, and the requests they chain, done). */
    public void settle() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            // A reply handled on the looper can start another request, so the count is checked
            // again after idle until none is running or queued.
            waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    /** A signed call made outside the app (the rider elsewhere, or reading a list as the app gets it): its reply. */
    public String call(String action, String... keysAndValues) {
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        // Arguments alternate key and value; an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.addParams(keysAndValues[i], keysAndValues[i + 1]);
        }
        AtomicReference<String> body = new AtomicReference<>();
        // Only onSuccess sets the body, so an error reply leaves it null, and waitFor fails after
        // its 30 seconds.
        OkGo.<String>post(ApiConfig.BASE_URL + action).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        });
        // The AtomicReference carries the body out of the callback while waitFor keeps the looper
        // running.
        waitFor(() -> body.get() != null);
        return body.get();
    }

    public void stop() {
        server.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user as LoginActivity stores it. */
    public static void storeUser(String userid, String userkey) {
        JXFUserInfo user = new JXFUserInfo();
        user.setUserid(userid);
        user.setUserkey(userkey);
        SpUtils.putParcelable(app(), "user_info_jxf", user);
    }

    /** A location fix, for LocationClient.setTestLocation. */
    public static BDLocation fix(double latitude, double longitude) {
        BDLocation fix = new BDLocation();
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    /** Fresh install: the splash, its privacy dialog after 600 ms, agree (AppInitializer runs); the splash closes. */
    public static void agreeOnSplash() {
        // setup runs create, start and resume. The dialog appears after 600 ms, so the clock moves
        // exactly that far before agree is tapped.
        ActivityController<StartAppActivity> splash = Robolectric.buildActivity(StartAppActivity.class).setup();
        idle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.text2Agree).performClick();
        assertTrue(splash.get().isFinishing());
        // The splash is taken through the rest of its lifecycle before the next step.
        splash.pause().stop().destroy();
    }

    /** The app's start for the stored rider on a fresh install: splash, consent, then Main, set up. */
    public static ActivityController<MainActivity> startToMain() {
        agreeOnSplash();
        // The intent comes off the started-activity queue, so nothing may drain that queue before
        // this.
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** The page of Main's tab, shown. */
    public static Fragment tab(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Selecting the page lets the pager attach its fragment; the tag follows
        // FragmentPagerAdapter's android:switcher:<pager id>:<position> naming.
        if (pager.getCurrentItem() != tab) pager.setCurrentItem(tab);
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
    }

    /** The row of a Main tab's list whose view id shows text, after laying the list out; null if none. */
    public static View find(MainActivity main, int tab, int id, String text) {
        RecyclerView list = recycler(tab(main, tab).getView());
        // Laying the list out at a fixed 480 by 6000 pixels binds the rows that fit; a row below
        // that height is never returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // text throws for a row without the id, so every row in the list must contain it.
            if (text.equals(text(list.getChildAt(i), id))) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits for that row. */
    public View row(MainActivity main, int tab, int id, String text) {
        AtomicReference<View> row = new AtomicReference<>();
        waitFor(() -> {
            // The list is laid out again on each check, so rows bound from a reply that arrived
            // meanwhile are found.
            row.set(find(main, tab, id, text));
            return row.get() != null;
        });
        return row.get();
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        // Depth-first in child order; the first RecyclerView found wins, and a non-ViewGroup ends
        // the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** Runs the main looper for ms of its clock. */
    public static void idle(long ms) {
        // Advances the paused looper's clock and runs everything that falls due in that time,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        // Only tasks due at the current clock time run; later delayed ones wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the looper runs (ButterKnife takes one tap per frame). */
    public static void click(View view) {
        // performClick returns true only when a click listener is attached, so a view without one
        // fails the test.
        assertTrue(view.performClick());
        idle();
    }

    public static Intent next() {
        // Removes and returns the next queued started-activity intent, null when none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next activity started, which must be of this class, set up. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app(), cls));
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The last activity started of this class, skipping the others; null if none. */
    public static Intent started(Class<?> cls) {
        Intent found = null;
        // Drains the whole queue, so intents for other classes are discarded too; the last match
        // wins.
        for (Intent i; (i = next()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** A JPush intent as the push service hands it to MyReceiver. */
    public static Intent jpush(String action, String message) {
        Intent intent = new Intent(action);
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        if (message != null) {
            // JSONObject.quote escapes the message so EXTRA stays valid JSON; with a null message,
            // EXTRA is left out.
            intent.putExtra("cn.jpush.android.EXTRA", "{\"message\":" + org.json.JSONObject.quote(message) + "}");
        }
        return intent;
    }

    public static String push(String pushtype, String sound, String title) {
        // Values go in without escaping, so they must not contain quotes or backslashes; orderid
        // is fixed at "5".
        return "{\"pushtype\":\"" + pushtype + "\",\"sound\":\"" + sound + "\",\"title1\":\"" + title + "\",\"orderid\":\"5\"}";
    }

    public static String text(View root, int id) {
        // Throws if the id is missing or not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** Whether a shown TextView under root reads text. */
    public static boolean shows(View root, String text) {
        // isShown needs the view and all its ancestors visible and attached, so hidden matches are
        // skipped; the search stops at the first match.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static String clipboard() {
        // Reads the primary clip as text; with nothing copied, getText is null and this throws.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** The play log LogManager writes, or "" before it is written. */
    public static String playLog() {
        // The same file name that FileUtils keeps as its play log.
        File f = new File(app().getFilesDir(), "riderPlayLogLg.txt");
        try {
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How often part occurs in s. */
    public static int count(String s, String part) {
        // A limit of -1 keeps trailing empty pieces, so pieces minus one is the count:
        // count("a,b,", ",") splits into a, b and "" and returns 2. quote makes regex characters
        // literal.
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    public static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        // setAccessible opens private fields; a static final field still cannot be set this way.
        f.setAccessible(true);
        f.set(null, value);
    }
}
