/*
 * Runs order steps on Main's four tabs (0 new, 1 to the shop, 2 delivering, 3 finished) under
 * Robolectric against the seeded host. setUp grants location permissions, enables GPS and sets a
 * fixed location on LocationClient before starting the app to Main, so steps that need a position
 * have one. Rows are found by a text shown under a view id within a tab, and a row's button is
 * clicked to send a step. elsewhere() posts a step through the host as the same rider, so the
 * app's next request meets an order that has changed; EventBus posts of "0" and "2" make tabs
 * reload.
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
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.flyco.tablayout.SlidingTabLayout;
import com.lingu.myutils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Order actions on the main screen's four tabs, from the app's start with a location fix, against the
 * server stand-in: grab and transfer (new), arrive and pick up (to shop), complete (delivering),
 * and the finished list with its cancel count.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    /**
     * A new instance for each test gives each test its own host loaded from this seed.
     */
    @Rule
    public final AppHost host = new AppHost("server/seed-test.json");
    /**
     * The controller is kept so tearDown can close Main after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        storeUser("1", "key1");
        // Both location permissions are granted beforehand, so the start does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The test location must be set before the start so the first location request gets it.
        LocationClient.setTestLocation(fix(30.25, 120.16));
        controller = startToMain();
        main = controller.get();
    }

    /**
     * Closing Main after each test means a later test starts from a fresh Main.
     */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void grabMovesTheOrderToThePickTab() {
        // In the new tab, bt_complete is the grab button.
        click(row(0, R.id.order_sn, "#101"), R.id.bt_complete);
        // Success both toasts and removes the row from tab 0; it then appears in tab 1 with the
        // arrive label.
        host.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()) && find(0, R.id.order_sn, "#101") == null);
        assertEquals("我已到店", text(row(1, R.id.sellershortsn, "#101"), R.id.text));
    }

    @Test
    public void transferWithReasonStartsTheCountdown() {
        // Transfer first asks for a reason in an input dialog.
        click(row(0, R.id.order_sn, "#102"), R.id.bt_transfer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请输入转单原因", ((EditText) dialog.findViewById(R.id.et_alert_input)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.et_alert_input)).setText("车坏了");
        dialog.findViewById(R.id.btn_alert_confirm).performClick();
        // The row shows the reason once the server accepts, and only then is it looked up again.
        host.waitFor(() -> find(0, R.id.bt_transfer_reason, "车坏了") != null);
        View row = row(0, R.id.order_sn, "#102");
        assertEquals("转单中", text(row, R.id.order_transfer));
        // The countdown text is passed as the failure message, so a failed check shows what was
        // displayed.
        assertTrue(text(row, R.id.bt_transfer), text(row, R.id.bt_transfer).startsWith("转单剩余"));
    }

    @Test
    public void arrivingAtTheShopTurnsTheRowToPickup() {
        // Order #5 is in tab 1 and not yet at the shop; its button first sends the arrival.
        click(row(1, R.id.sellershortsn, "#5"), R.id.text);
        host.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the arrival, the same button turns to the pickup label.
        host.waitFor(() -> "我已取货".equals(text(row(1, R.id.sellershortsn, "#5"), R.id.text)));
    }

    @Test
    public void pickingUpAsksFirstThenMovesTheOrderToDelivering() {
        View row = row(1, R.id.sellershortsn, "#103");
        // Order #103 carries a note, so pickup shows it and asks for confirmation first.
        click(row, R.id.text);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("多带餐具", text(ask, R.id.tv_alert_message));
        // Cancelling closes the dialog without sending the step.
        ask.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(ask.isShowing());

        click(row, R.id.text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_confirm).performClick();
        host.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && find(1, R.id.sellershortsn, "#103") == null);
        // After the confirmed pickup, #103 is looked up again, now in tab 2.
        row(2, R.id.item_order, "#103");
    }

    @Test
    public void completingTheDeliveryMovesTheOrderToFinished() {
        // Completing asks first, showing the delivery text and the order's address in the dialog.
        click(row(2, R.id.item_order, "#104"), R.id.send_shop);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("送货商家", text(dialog, R.id.tv_action_message));
        assertEquals("二幢202室", text(dialog, R.id.tv_action_hint));
        dialog.findViewById(R.id.btn_alert_confirm).performClick();
        // On success the row leaves tab 2, and tab 3 shows it with a completed state.
        host.waitFor(() -> "配送完成".equals(ShadowToast.getTextOfLatestToast()) && find(2, R.id.item_order, "#104") == null);
        assertTrue(text(row(3, R.id.text_sharedsn, "#104"), R.id.text_order_state).endsWith("完成配送"));
    }

    /** The main screen badges the cancelled (100) order; opening the finished tab marks it seen, and the tab's own count keeps it so. */
    @Test
    public void finishedListShowsCancelledAndLateOrdersAndMarksTheCancellationSeen() {
        SlidingTabLayout tabs = main.findViewById(R.id.tab_layout);
        // Main's badge on tab 3 shows the single cancelled order.
        host.waitFor(() -> "取消 1".equals(tabs.getMsgView(3).getText().toString()));
        assertEquals("订单已取消", text(row(3, R.id.text_sharedsn, "#105"), R.id.text_order_state));
        assertTrue(text(row(3, R.id.text_sharedsn, "#106"), R.id.text_order_state).contains("完成配送 (超时 "));
        // Once the finished tab has loaded and settled, the badge is hidden and the stored cancel
        // count is 1.
        host.settle();
        assertEquals(View.GONE, tabs.getMsgView(3).getVisibility());
        assertEquals(1, SpUtils.getInt(main, "cancel_order_count_key", 0));
    }

    /** A refused step (the order moved on elsewhere) shows the server's tips once, not twice. */
    @Test
    public void refusedStepsShowTheServerTipsOnce() {
        // The rows are taken before the orders change, so the clicks below act on what the screen
        // still shows.
        View grab = row(0, R.id.order_sn, "#101");
        View arrive = row(1, R.id.sellershortsn, "#5");
        View complete = row(2, R.id.item_order, "#104");
        // Each order is moved on from the host, so every step that follows is refused.
        elsewhere("rider_order_confirm", "101");
        elsewhere("rider_order_to_seller", "5");
        elsewhere("rider_order_complete", "104");

        // Counting toasts from here proves that each refusal adds exactly one.
        int toasts = ShadowToast.shownToastCount();
        click(grab, R.id.bt_complete);
        host.waitFor(() -> "订单已被抢或状态已变更（待到店）".equals(ShadowToast.getTextOfLatestToast()));
        host.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        click(arrive, R.id.text);
        host.waitFor(() -> "订单当前为「已到店」，不能执行此操作".equals(ShadowToast.getTextOfLatestToast()));
        // A refused arrival also opens a dialog with the server's tip.
        assertEquals("请到达商家附近后再点击到店", text(ShadowDialog.getLatestDialog(), R.id.tv_alert_message));
        host.settle();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());

        click(complete, R.id.send_shop);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_confirm).performClick();
        host.waitFor(() -> "订单当前为「已送达」，不能执行此操作".equals(ShadowToast.getTextOfLatestToast()));
        host.settle();
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
    }

    /** A failed pull on the delivering list stops the spinner, so the next pull can run. */
    @Test
    public void failedRefreshOfTheDeliveringListCanBePulledAgain() {
        // Finding a row in tab 2 first means the tab's view exists before its refresh layout is
        // looked up.
        row(2, R.id.item_order, "#104");
        SmartRefreshLayout refresh = (SmartRefreshLayout) tab(main, 2).getView().findViewById(R.id.refresh_layout);
        host.stop();
        int toasts = ShadowToast.shownToastCount();
        // autoRefresh returns true when it starts a refresh.
        assertTrue(refresh.autoRefresh());
        host.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The second call can start only if the failed pull ended.
        assertTrue(refresh.autoRefresh());
    }

    /** A reloaded list shows the server's rows as soon as its reply is in, also when it shrank. */
    @Test
    public void reloadedListsShowTheServersRowsAtOnce() {
        // Looking up these rows first makes sure every tab has loaded before the orders change.
        row(0, R.id.order_sn, "#101");
        row(1, R.id.sellershortsn, "#103");
        row(2, R.id.item_order, "#104");
        elsewhere("rider_order_confirm", "101");     // new → to the shop
        elsewhere("rider_order_get_package", "103"); // to the shop → delivering
        EventBus.getDefault().post("0"); // the new and to-shop lists reload
        EventBus.getDefault().post("2"); // the delivering list reloads
        // Settling delivers the reloads before the checks.
        host.settle();

        // #101 has left the new tab for the to-shop tab, and #103 has left that tab for
        // delivering.
        assertNull(find(0, R.id.order_sn, "#101"));
        assertNotNull(find(1, R.id.sellershortsn, "#101"));
        assertNull(find(1, R.id.sellershortsn, "#103"));
        assertNotNull(find(2, R.id.item_order, "#103"));
    }

    /** Orders without the building and room parts of the address show nothing for them, not "null". */
    @Test
    public void missingAddressPartsShowAsNothing() {
        // Rows whose address lacks the building and room parts show only blanks there, which trim
        // to empty.
        assertEquals("", text(row(0, R.id.order_sn, "#102"), R.id.buyer_address2).trim());
        assertEquals("", text(row(1, R.id.sellershortsn, "#5"), R.id.buyer_addr).trim());
        assertEquals("", text(row(3, R.id.text_sharedsn, "#106"), R.id.text_buyeraddr2).trim());
        // #103 is moved to delivering and the list reloaded, so that tab can be checked too.
        elsewhere("rider_order_get_package", "103");
        EventBus.getDefault().post("2");
        assertEquals("", text(row(2, R.id.item_order, "#103"), R.id.item_ordername).trim());
    }

    /** With the rider's login gone, a pull on any list ends at once. */
    @Test
    public void withoutALoginEveryPullEnds() {
        // Finding a row in tab 2 means the tab's view exists before its refresh layout is read.
        row(2, R.id.item_order, "#104");
        // The login is cleared both from storage and from the app's memory.
        SpUtils.putParcelable(main, "user_info_jxf", null);
        JXFRiderApp.Companion.setUserInfo(null);
        // Tabs 0 and 1 use refreshLayout and tabs 2 and 3 use refresh_layout.
        int[] refreshIds = {R.id.refreshLayout, R.id.refreshLayout, R.id.refresh_layout, R.id.refresh_layout};
        for (int t = 0; t < 4; t++) {
            SmartRefreshLayout refresh = tab(main, t).getView().findViewById(refreshIds[t]);
            assertTrue(refresh.autoRefresh());
            // The second autoRefresh can start only once the first pull has ended.
            assertTrue("tab " + t, refresh.autoRefresh()); // the first pull has ended
        }
    }

    // ---- helpers ----

    private View row(int tab, int id, String text) {
        return host.row(main, tab, id, text);
    }

    /**
     * Returns null when no row in the tab shows the text, which the tests check with assertNull.
     */
    private View find(int tab, int id, String text) {
        return AppHost.find(main, tab, id, text);
    }

    /**
     * Clicks the view with the given id inside the row.
     */
    private static void click(View row, int id) {
        AppHost.click(row.findViewById(id));
    }

    /** The same rider's step posted from elsewhere (another device), as the app signs it. */
    private void elsewhere(String action, String orderid) {
        // The host's reply is the failure message, so a refused step shows why.
        String reply = host.call(action, "orderid", orderid);
        assertTrue(reply, reply.contains("\"ok\""));
    }
}
