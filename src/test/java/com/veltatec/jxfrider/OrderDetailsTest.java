/*
 * Robolectric tests drive the order details screen, the abnormal-report screen and the three map
 * screens against AppHost, seeded from seed-test.json. Each test either builds
 * OrderDetailsActivity straight from an order parsed out of a list reply, or starts the app up to
 * MainActivity and follows the intent that a row or button started. Status taps and reports go
 * through the app's requests, so assertions wait with host.waitFor and then read the server's
 * lists again to confirm the change was kept. The InstalledMaps shadow replaces MapNavigator's
 * installed-app check with a static set that setUp empties, so each test decides which navigation
 * packages look present.
 */
package com.veltatec.jxfrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.veltatec.jxfrider.AppHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.ui.main.activity.AbnormalActivity;
import com.veltatec.jxfrider.ui.main.activity.JobMapActivity;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.OrderDetailsActivity;
import com.veltatec.jxfrider.ui.main.activity.PlayMap;
import com.veltatec.jxfrider.ui.main.activity.RoutePlanActivity;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.MapNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Order details, the abnormal report and the maps (PlayMap, RoutePlanActivity, JobMapActivity): the
 * job map and the finished row's route reached from Main after the app's start; the details, with
 * their shop map, opened with orders parsed from the server stand-in's list replies as the tabs do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OrderDetailsTest.InstalledMaps.class)
public class OrderDetailsTest {
    /** The map apps installed on the device, which MapNavigator looks for. */
    @Implements(MapNavigator.class)
    public static class InstalledMaps {
        /**
         * Static because the shadowed method is static; it lives for the whole JVM run, so setUp
         * clears it, and an empty set means no map app is found.
         */
        static final Set<String> packages = new HashSet<>();

        /**
         * Robolectric runs this body in place of MapNavigator.isAppInstalled; the argument is
         * looked up exactly as passed, so a test adds the exact package string the app checks,
         * such as "com.autonavi.minimap".
         */
        @Implementation
        public static boolean isAppInstalled(String uri) {
            return packages.contains(uri);
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test gets its own AppHost built from the
     * same seed file.
     */
    @Rule
    public final AppHost host = new AppHost("server/seed-test.json");
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Stored before any activity is built, so every screen below acts as user "2".
        storeUser("2", "key2");
        // Clears the app-wide location so a fix left by an earlier test is not reused.
        JXFRiderApp.Companion.setLocation(null);
        // Granted up front so no screen stops at a runtime permission request; CALL_PHONE lets the
        // call dialogs fire their tel: intents.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        // This fix, 30.24,120.15, is the point the job-map test expects as the first marker, the
        // rider's.
        LocationClient.setTestLocation(fix(30.24, 120.15));
        InstalledMaps.packages.clear();
    }

    /** The list reply as the tabs parse it. */
    private OrderBean list(String action) {
        // Parsed with the same JsonUtils and OrderBean the tabs use, and fetched anew on every
        // call, so it also reads back what earlier steps changed on the server.
        return JsonUtils.fromJson(host.call(action), OrderBean.class);
    }

    private OrderBean.OrderList toSeller() {
        // The first to-seller order, 201 in this seed; a fresh object each call, so a test may
        // edit its copy without touching the server's.
        return list("rider_order_to_seller_list").rider_order_to_seller_list.get(0);
    }

    private OrderDetailsActivity details(OrderBean.OrderList order, int pageType) {
        // OrderDetailsActivity reads "details_key" and "page_type_key"; with no extras at all it
        // finishes at once, as detailsShowTheOrdersMoneyGiftAndHideEmptyRows checks.
        Intent intent = new Intent(app, OrderDetailsActivity.class);
        // The cast picks the Serializable overload of putExtra.
        intent.putExtra("details_key", (Serializable) order);
        intent.putExtra("page_type_key", pageType);
        // setup() runs create, start, resume and makes the window visible, so the views can be
        // found and clicked right away.
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    private static void clickInLatestDialog(int id) {
        // Must follow the click that opened the dialog, since it takes whichever dialog was shown
        // last.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void statusButtonAdvancesTheOrderToDelivered() {
        // Page type 2 shows the status row for a to-seller order; 1 is used where only contacts,
        // report and map are needed.
        OrderDetailsActivity a = details(toSeller(), 2);
        TextView status = a.findViewById(R.id.text_status);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_status).getVisibility());
        assertEquals(a.getString(R.string.rider_progress_arrive_at_store), status.getText().toString());

        // The first advance has no confirmation; the label changes only once the server accepts,
        // hence the wait.
        click(status);
        host.waitFor(() -> a.getString(R.string.rider_progress_complete_pick).equals(status.getText().toString()));
        // Each later advance opens a confirmation, and nothing is sent until its confirm button is
        // tapped.
        click(status);
        clickInLatestDialog(R.id.btn_alert_confirm);
        host.waitFor(() -> a.getString(R.string.rider_progress_complete_delivery).equals(status.getText().toString()));
        click(status);
        clickInLatestDialog(R.id.btn_alert_confirm);
        // After the final advance the whole status row is hidden.
        host.waitFor(() -> a.findViewById(R.id.ll_status).getVisibility() == View.GONE);

        assertEquals(a.getString(R.string.rider_progress_completed_delivery), text(a, R.id.text_confirm));
        // The details screen sets RESULT_OK for whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Reading the completed list back shows order 201 stored as delivered.
        assertEquals("201", list("rider_order_complete_list").rider_order_complete_list.get(0).orderid);
    }

    @Test
    public void callDialogShowsTheShopAndBuyerAndDialsTheBareNumber() {
        OrderDetailsActivity a = details(toSeller(), 1);
        click(a.findViewById(R.id.text_contact));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The receiver line joins the buyer's phone, name and title into one label.
        assertEquals("收货用户：13900000201陈 (先生)", text(dialog, R.id.tv_dialog_call_phone_receiver));

        click(dialog.findViewById(R.id.tv_dialog_call_phone_shop1));
        // The dial intent carries only the number, without the label shown in the dialog.
        assertEquals("tel:0571-1000201", next().getData().toString());
    }

    @Test
    public void reportIconReportsTheOrderAndClosesDetails() {
        OrderDetailsActivity a = details(toSeller(), 1);
        // The title's right icon starts AbnormalActivity for a result, with request code 101.
        click(a.findViewById(R.id.title_ib_right));
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(101, forResult.requestCode);
        // Built from the very intent the details screen started, so the report gets the order's
        // extras.
        AbnormalActivity report = Robolectric.buildActivity(AbnormalActivity.class, forResult.intent).setup().get();

        choose(report, 0);
        click(report.findViewById(R.id.text_submit));
        // The report finishes only after the server accepts it.
        host.waitFor(report::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        // Position 0 of the grid is the abnormal_weather reason, whose text is what the server
        // keeps.
        assertEquals(report.getString(R.string.abnormal_weather), toSeller().rider_report);
        // Results do not pass between activities built one by one, so the report's result is
        // handed back by hand; on RESULT_OK for 101 the details screen closes.
        shadowOf(a).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    /** Taps a reason in the report's grid, as the rider does. */
    private static void choose(AbnormalActivity report, int position) {
        GridView grid = report.findViewById(R.id.gv_store_category);
        // The row comes straight from the adapter, so the click reaches whatever listener getView
        // set on item_view without the grid being laid out.
        View row = grid.getAdapter().getView(position, null, grid);
        click(row.findViewById(R.id.item_view));
    }

    @Test
    public void shopMapShowsTheRouteCopiesTheAddressAndFallsBackToAToast() {
        OrderDetailsActivity a = details(toSeller(), 1);
        click(a.findViewById(R.id.ll_shop_map));
        // The map is opened from the intent the shop-map row started.
        PlayMap map = next(PlayMap.class);
        // Lets the map's queued callbacks run before its labels are read.
        idle();

        assertEquals("详情商家", text(map, R.id.text_route_name));
        assertEquals("商家路201号", text(map, R.id.text_route_address));
        // The shop's distance, as PlayMap formats it.
        assertEquals("1.47km", text(map, R.id.tv_address));
        click(map.findViewById(R.id.text_route_copy_address));
        assertEquals("商家路201号", clipboard());
        assertEquals(map.getString(R.string.text_tag_copy_success), ShadowToast.getTextOfLatestToast());

        // The second segment tab switches the route from the shop to the buyer.
        click(((ViewGroup) map.findViewById(R.id.segmentTag)).getChildAt(1));
        assertEquals("三幢301室", text(map, R.id.text_route_name));
        assertEquals("买家路201号", text(map, R.id.text_route_address));

        // With no map package installed, navigation shows text_no_map_app and starts nothing.
        click(map.findViewById(R.id.ib_back_right));
        assertEquals(map.getString(R.string.text_no_map_app), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());

        // Gaode, else Tencent, navigate to the buyer in GCJ-02 (BD-09 30.26, 120.17 is about 30.2542, 120.1634)
        InstalledMaps.packages.add("com.tencent.map");
        // Added second but picked first: when both packages are present the com.autonavi.minimap
        // one wins.
        InstalledMaps.packages.add("com.autonavi.minimap");
        click(map.findViewById(R.id.ib_back_right));
        Intent amap = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getData().toString().matches(".*&lat=30\\.2542.*&lon=120\\.1634.*"));
        // With only com.tencent.map left, the intent falls back to it.
        InstalledMaps.packages.remove("com.autonavi.minimap");
        click(map.findViewById(R.id.ib_back_right));
        assertTrue(shadowOf(map).getNextStartedActivity().getData().toString()
                .matches(".*fromcoord=CurrentLocation&tocoord=30\\.2542[0-9]*,120\\.1634[0-9]*&referer=com.veltatec.jxfrider"));
    }

    @Test
    public void routePlanFromAFinishedRowShowsTheBuyerRouteAndFallsBackToAToast() {
        ActivityController<MainActivity> main = startToMain();
        // The fourth tab's row "#23" is a finished order; its status view opens RoutePlanActivity.
        click(host.row(main.get(), 3, R.id.text_sharedsn, "#23").findViewById(R.id.view_order_status));
        ActivityController<RoutePlanActivity> screen = Robolectric.buildActivity(RoutePlanActivity.class, started(RoutePlanActivity.class)).setup();
        RoutePlanActivity plan = screen.get();
        idle();

        assertEquals("四幢401室", text(plan, R.id.text_route_name));
        assertEquals("买家路203号", text(plan, R.id.text_route_address));
        // The buyer's distance, as RoutePlanActivity formats it.
        assertEquals("2.94km", text(plan, R.id.tv_address));
        click(plan.findViewById(R.id.ib_back_right));
        // This screen's fallback toast is tip_install_map, not the text_no_map_app that PlayMap
        // shows.
        assertEquals(plan.getString(R.string.tip_install_map), ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy(); // its fixes stop with it
        assertFalse(plan.locationClient.isStarted());
        main.pause().stop().destroy();
    }

    private static List<String> markers(JobMapActivity map) {
        List<String> markers = new ArrayList<>();
        // Reads the overlays the map was given, so the test checks what was drawn, not the screen.
        for (OverlayOptions o : ((MapView) map.findViewById(R.id.map_view)).getMap().overlays) {
            if (o instanceof MarkerOptions) {
                LatLng p = ((MarkerOptions) o).getPosition();
                // Formatted with Java's double toString, so 30.3 prints as "30.3" and 120.2 as
                // "120.2", matching the expected strings.
                markers.add(p.latitude + "," + p.longitude);
            }
        }
        return markers;
    }

    private static int lines(JobMapActivity map) {
        int lines = 0;
        for (OverlayOptions o : ((MapView) map.findViewById(R.id.map_view)).getMap().overlays) {
            // Counts route lines only; markers and other overlays are skipped.
            if (o instanceof PolylineOptions) lines++;
        }
        return lines;
    }

    @Test
    public void jobMapMarksTheRiderAndEveryOrdersShopAndBuyerAndRedrawsAfterATransferPush() {
        ActivityController<MainActivity> main = startToMain();
        // Waiting for rows in two tabs ensures the three lists have loaded before the map reads
        // them.
        host.row(main.get(), 0, R.id.order_sn, "#24"); // the three lists have loaded
        host.row(main.get(), 2, R.id.item_order, "#22");
        // The switch button starts JobMapActivity, whose intent is then built below.
        click(main.get().findViewById(R.id.btn_switch_map));
        ActivityController<JobMapActivity> screen = Robolectric.buildActivity(JobMapActivity.class, started(JobMapActivity.class)).setup();
        JobMapActivity map = screen.get();
        // rider; new order 204; to-seller order 201; to-client order 202 (shop, then buyer)
        List<String> all = List.of("30.24,120.15", "30.29,120.2", "30.3,120.21", "30.25,120.16", "30.26,120.17",
                "30.27,120.18", "30.28,120.19");
        // The order matters: the rider's point first, then each order's points in list order.
        host.waitFor(() -> markers(map).equals(all));
        // Three orders give three route lines.
        assertEquals(3, lines(map));

        LocationClient.setTestLocation(fix(30.23, 120.14)); // the rider moves on
        app.sendBroadcast(jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED", push("1", "转单.mp3", "转给你一单")));
        // Only the rider's marker moves, and not until the client reports its next fix.
        host.waitFor(() -> markers(map).get(0).equals("30.23,120.14")); // redrawn at the next fix
        // The orders' six points stay the same after the redraw.
        assertEquals(all.subList(1, 7), markers(map).subList(1, 7));
        // Still three lines, so the redraw replaces the old overlays instead of adding to them.
        assertEquals(3, lines(map));
        screen.pause().stop().destroy(); // its fixes stop with it
        assertFalse(map.locationClient.isStarted());
        main.pause().stop().destroy();
    }

    // ---- rules and branches ----

    public static class Bus {
        /**
         * Collects every String posted on the default EventBus while registered; the default bus
         * is shared by the whole process, so the test unregisters it in a finally block.
         */
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String s) {
            got.add(s);
        }
    }

    @Test
    public void refusedAdvanceKeepsTheStateAndAcceptedOnePostsThePageForTheTabs() {
        OrderBean.OrderList stale = toSeller();
        stale.orderstate1 = "40"; // the server still holds 31: a skipped state is refused
        OrderDetailsActivity a = details(stale, 2);
        TextView status = a.findViewById(R.id.text_status);
        click(status);
        clickInLatestDialog(R.id.btn_alert_confirm);
        // Waits for the toast with the server's refusal.
        host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("待到店"));
        // The label still reads complete_pick: the refused advance left the screen's state as it
        // was.
        assertEquals(a.getString(R.string.rider_progress_complete_pick), status.getText().toString());

        Bus bus = new Bus();
        EventBus.getDefault().register(bus);
        try {
            // A fresh copy from the server, so this advance is accepted.
            OrderDetailsActivity b = details(toSeller(), 2);
            click(b.findViewById(R.id.text_status));
            host.waitFor(() -> !bus.got.isEmpty());
            // Exactly one post, "2", the page type the details were opened with.
            assertEquals(List.of("2"), bus.got);
        } finally {
            EventBus.getDefault().unregister(bus);
        }
    }

    @Test
    public void detailsShowTheOrdersMoneyGiftAndHideEmptyRows() {
        OrderDetailsActivity a = details(toSeller(), 1);
        assertEquals("三幢301室", text(a, R.id.text_consignee_name));
        // The amount paid is shown with a label and two decimals.
        assertEquals("实付  ￥47.00", text(a, R.id.text_real_payment));
        // An order with no remark hides the remarks row; the gift row shows because this order has
        // one.
        assertEquals(View.GONE, a.findViewById(R.id.ll_remarks).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_details_give).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_item_pick_user_distance).getVisibility());

        OrderBean.OrderList noRoom = list("rider_order_to_client_list").rider_order_to_client_list.get(0);
        assertEquals("", text(details(noRoom, 2), R.id.text_consignee_name)); // no building or room given

        OrderBean.OrderList late = list("rider_order_complete_list").rider_order_complete_list.get(0);
        OrderDetailsActivity done = details(late, 1);
        // A completed order hides the status row, even on page type 1.
        assertEquals(View.GONE, done.findViewById(R.id.ll_status).getVisibility());
        // A late delivery names the overrun in the distance line.
        assertTrue(text(done, R.id.text_distance).contains("完成配送 (超时 "));

        Intent none = new Intent(app, OrderDetailsActivity.class);
        assertTrue(Robolectric.buildActivity(OrderDetailsActivity.class, none).setup().get().isFinishing());
    }

    @Test
    public void fullCallDialogHidesEmptyPhonesAndNamesTheBuyer() {
        OrderDetailsActivity a = details(toSeller(), 1);
        // text_confirm opens the full call dialog, with the shop, register and receiver rows.
        click(a.findViewById(R.id.text_confirm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_dialog_call_phone_1).getVisibility());
        // An empty second shop phone hides its row.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_dialog_call_phone_2).getVisibility());
        assertEquals("注册用户：13900000299", text(dialog, R.id.tv_dialog_call_phone_register));

        click(dialog.findViewById(R.id.tv_dialog_call_phone_receiver));
        // The receiver row dials the buyer's bare number.
        assertEquals("tel:13900000201", next().getData().toString());
    }

    @Test
    public void otherReasonNeedsARemarkWhichIsSentInstead() {
        Intent intent = new Intent(app, AbnormalActivity.class).putExtra("orderid", "201");
        AbnormalActivity report = Robolectric.buildActivity(AbnormalActivity.class, intent).setup().get();
        click(report.findViewById(R.id.text_submit)); // nothing chosen: no request
        idle();
        assertFalse(report.isFinishing());

        // Position 3 is the reason that needs a remark and shows its field.
        choose(report, 3);
        assertEquals(View.VISIBLE, report.findViewById(R.id.layout_remark).getVisibility());
        click(report.findViewById(R.id.text_submit));
        // Submitting with an empty remark only toasts and sends nothing.
        assertEquals(report.getString(R.string.remarks_report_err), ShadowToast.getTextOfLatestToast());

        ((TextView) report.findViewById(R.id.edit_remarker)).setText(" 电梯坏了 ");
        click(report.findViewById(R.id.text_submit));
        host.waitFor(report::isFinishing);
        // The remark is trimmed, " 电梯坏了 " becoming "电梯坏了", and sent in place of the reason's text.
        assertEquals("电梯坏了", toSeller().rider_report);
    }
}
