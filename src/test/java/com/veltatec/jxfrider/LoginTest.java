/*
 * Drives the login screens through Robolectric against the AppHost rule's server, which is seeded
 * from seed-test.json, and checks what each screen sends, shows and stores. setUp starts each test
 * with no in-memory user. A test reaches its screen either through the splash and privacy consent
 * (openLogin) or by building the activity directly. It then fills fields by view id, clicks, and
 * polls host.waitFor until the reply has been handled. Results are read back from the latest
 * toast, the next started intent, UserInfo and the server's active SMS code for the phone.
 */
package com.veltatec.jxfrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.veltatec.jxfrider.AppHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.veltatec.jxfrider.bean.JXFUserInfo;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.user.activity.LoginActivity;
import com.veltatec.jxfrider.ui.user.activity.LoginRegisterActivity;
import com.veltatec.jxfrider.ui.user.activity.MeInfoActivity;
import com.veltatec.jxfrider.ui.user.activity.ResetPwdActivity;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.lingu.myutils.SpUtils;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Login group: the Login screen reached from the app's start (password + SMS code, the code's
 * countdown), LoginRegisterActivity's two tabs, change password, and err_login back to Login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The number every login uses; the seeded account behind it comes back as user id "1" with
     * this phone.
     */
    private static final String PHONE = "13900000000";
    /**
     * JUnit builds a new test instance per test, so a new AppHost is constructed from the same
     * seed file for every test.
     */
    @Rule
    public final AppHost host = new AppHost("server/seed-test.json");
    /**
     * Used for SpUtils storage and for shadowOf(app), which exposes the activities the app
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the user held in JXFRiderApp's companion so no test starts logged in from that
        // state; the stored copy that UserInfo.get() reads is left to each test.
        JXFRiderApp.Companion.setUserInfo(null);
    }

    /**
     * Sets the whole text at once without key events, so a listener on the field sees one change.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fresh install: splash, privacy dialog, agree, Login; Login's own agreement sheet agreed. */
    private LoginActivity openLogin() {
        // The splash's privacy dialog must be agreed before Login is started at all.
        agreeOnSplash();
        LoginActivity login = next(LoginActivity.class);
        // Checks that the agreement text on Login is drawn in a visible colour.
        assertNotEquals(Color.TRANSPARENT, ((TextView) login.findViewById(R.id.tv_agree)).getCurrentTextColor());
        // Gives Login's own agreement sheet 300 ms to appear; it is only read after that.
        idle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Confirming the sheet must close it, or later clicks on Login's fields would land behind
        // a showing dialog.
        sheet.findViewById(R.id.tv_confirm).performClick();
        assertFalse(sheet.isShowing());
        return login;
    }

    @Test
    public void passwordAndCodeLoginFromTheStartOpensMainWithTheUserStored() {
        LoginActivity login = openLogin();
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.pw_et, "secret1");
        login.findViewById(R.id.getCode_tv).performClick();
        // The code is only known once the server has issued it, so the test polls for it rather
        // than typing a fixed value.
        host.waitFor(() -> host.server.activeCode(PHONE) != null);
        type(login, R.id.code_et, host.server.activeCode(PHONE));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        // Lets the checkbox change settle before the click that reads it.
        idle(100);
        login.findViewById(R.id.login_tv).performClick();
        // Login closes itself only after a successful reply, so its finishing marks the end of the
        // request.
        host.waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        JXFUserInfo user = UserInfo.get();
        assertEquals("1", user.getUserid());
        // The key handed out by the server is 32 characters long.
        assertEquals(32, user.getUserkey().length());
        assertEquals(PHONE, user.getPhone());
        // A successful login consumes the code, so the server no longer holds one for the phone.
        assertNull(host.server.activeCode(PHONE));
    }

    @Test
    public void smsCodeRequestStartsTheSixtySecondCountdown() {
        LoginActivity login = openLogin();
        TextView getCode = login.findViewById(R.id.getCode_tv);
        type(login, R.id.phone_et, PHONE);
        getCode.performClick();
        // The button becomes unclickable only when the countdown starts after the server's reply,
        // so this waits for that reply.
        host.waitFor(() -> !getCode.isClickable());

        assertEquals("验证码已发送", toast());
        assertNotNull(host.server.activeCode(PHONE));
        // One second later the label shows 59 seconds remaining.
        idle(1000);
        assertEquals("59秒后重新获取", getCode.getText().toString());
        // After the remaining 59 s the label resets and the button takes clicks again, 60 s in
        // all.
        idle(59000);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void loginRegisterPasswordTabAndCodeTabEachOpenMain() {
        LoginRegisterActivity lr = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        type(lr, R.id.phone_view, PHONE);
        type(lr, R.id.mEditPwd, "secret1");
        lr.findViewById(R.id.mTextLogin).performClick();
        host.waitFor(lr::isFinishing);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("1", UserInfo.get().getUserid());

        // Drops the stored user so the second screen opens for a new login, while the phone number
        // stays filled in as checked below.
        SpUtils.putParcelable(app, "user_info_jxf", null);
        LoginRegisterActivity byCode = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        assertEquals(PHONE, ((EditText) byCode.findViewById(R.id.phone_view)).getText().toString());
        // The click is repeated on every poll until some activity has been started, so the test
        // does not depend on when the screen first answers it.
        host.waitFor(() -> {
            byCode.findViewById(R.id.agreement_view).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        // The agreement link points at the host server's port, so the URL is built from it.
        assertEquals("http://127.0.0.1:" + host.server.port() + "/files/protocol_service.html",
                next().getStringExtra("key_url"));
        ((ViewGroup) byCode.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        // Tab index 1 is the code tab: it shows the code row and hides the password field.
        assertEquals(View.VISIBLE, byCode.findViewById(R.id.mLLCode).getVisibility());
        assertEquals(View.GONE, byCode.findViewById(R.id.mEditPwd).getVisibility());
        TextView getCode = byCode.findViewById(R.id.mTextCode);
        getCode.performClick();
        host.waitFor(() -> !getCode.isClickable());
        // Right after the click the label shows the full 60 s.
        assertEquals("重新获取60秒", getCode.getText().toString());
        type(byCode, R.id.mEditCode, host.server.activeCode(PHONE));
        byCode.findViewById(R.id.mTextLogin).performClick();
        host.waitFor(byCode::isFinishing);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The stored user and the one held in memory carry the same key after login.
        assertEquals(UserInfo.get().getUserkey(), JXFRiderApp.Companion.getUserInfo().getUserkey());
    }

    @Test
    public void changePasswordFromMeInfoIsAcceptedAndClosesTheScreen() {
        // A signed-in user must be stored before the screens that send signed requests are opened.
        storeUser("1", "key1");
        // MeInfoActivity is given its unread count as an extra, here zero.
        MeInfoActivity me = Robolectric.buildActivity(MeInfoActivity.class,
                new Intent().putExtra("unread_messages", 0)).setup().get();
        me.findViewById(R.id.layout_updatepwd).performClick();
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        type(reset, R.id.mEditOldPWD, "secret1");
        type(reset, R.id.mEditNewPWD, "secret2");
        type(reset, R.id.mEditConfirmNewPWD, "secret2");
        reset.findViewById(R.id.mTextConfirm).performClick();
        host.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    /** Local checks stop before any request; the server's refusals keep the rider on Login. */
    @Test
    public void refusedLoginOrCodeKeepsLoginWithTheReason() {
        LoginActivity login = openLogin();
        TextView getCode = login.findViewById(R.id.getCode_tv);
        // An unregistered number: the refusal arrives as a toast, and the button stays clickable
        // with its first label, so no countdown started.
        type(login, R.id.phone_et, "13800000000");
        getCode.performClick();
        host.waitFor(() -> "该手机号未注册".equals(toast()));
        assertTrue(getCode.isClickable());
        assertEquals("获取验证码", getCode.getText().toString());

        type(login, R.id.phone_et, PHONE);
        type(login, R.id.pw_et, "wrong1");
        // A code is typed without one being requested; the server's reply below concerns the
        // password.
        type(login, R.id.code_et, "123456");
        login.findViewById(R.id.login_tv).performClick();
        // With the agreement unticked the refusal is immediate, before any request.
        assertEquals("请先阅读并勾选同意协议", toast());
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        // Lets the checkbox change settle before the next click reads it.
        idle(100);
        login.findViewById(R.id.login_tv).performClick();
        host.waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A refused login stores no user and starts no screen.
        assertNull(UserInfo.get());
        assertNull(next());
    }

    @Test
    public void changePasswordChecksEntriesThenShowsTheServersRefusal() {
        storeUser("1", "key1");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(reset, R.id.mEditOldPWD, "wrong1");
        type(reset, R.id.mEditNewPWD, "secret2");
        type(reset, R.id.mEditConfirmNewPWD, "secret3");
        reset.findViewById(R.id.mTextConfirm).performClick();
        // Mismatched new passwords are refused on the spot, before any request.
        assertEquals("两次输入的新密码不一致", toast());
        type(reset, R.id.mEditConfirmNewPWD, "secret2");
        // Lets the corrected field settle before the second click.
        idle(100);
        reset.findViewById(R.id.mTextConfirm).performClick();
        // The server refuses the wrong old password, and the screen stays open.
        host.waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(reset.isFinishing());
    }

    /** Logged in elsewhere: the stored key is stale, the first signed reply is err_login. */
    @Test
    public void errLoginClearsTheUserAndOpensLogin() {
        // Stores a user whose key the server will refuse, so Main's first signed request gets
        // err_login.
        storeUser("1", "stale");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler's clearing of the user marks that the reply was handled.
        host.waitFor(() -> UserInfo.get() == null);

        assertTrue(main.isFinishing());
        assertEquals("登录已失效，请重新登录", toast());
        // Main finishes and Login is started in its place.
        assertNotNull(started(LoginActivity.class));
        // the thread that drops the push alias ends once that is done
        host.waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(frames -> Arrays.stream(frames)
                .anyMatch(f -> f.getClassName().startsWith(LoginErrorHandler.class.getName()))));
    }
}
