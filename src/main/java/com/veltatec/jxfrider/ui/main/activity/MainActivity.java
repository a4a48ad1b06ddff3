/*
 * Runs the rider's main screen: four order tabs backed by fragments in a ViewPager, a duty-state
 * title popup, and background work that keeps the order lists and the rider's position in step
 * with the server. Once the system-info response succeeds, two RxJava intervals start: one
 * refreshes orders on the UI thread and the other uploads the position, while Baidu location fixes
 * update the shared lastLocation and trigger uploads when the rider moves. A refresh queries
 * messages and completed orders, then chains the new, to-seller and to-client list requests
 * through onFinish so they run one after another, updating tab badges and an overtime check over
 * the accumulated orderList. Push broadcasts, EventBus events and tab selection can each start a
 * refresh, and pendingEventRefresh makes the chain re-post the returned OrderBean objects on
 * EventBus. titlePopup is created in initViews and is used by initListener and the requestUserView
 * callback, so initViews has to run first.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.ActivityStackManager;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.DateUtils;
import com.lingu.myutils.DensityUtils;
import com.lingu.myutils.NumberUtils;
import com.lingu.myutils.SpUtils;
import android.text.TextUtils;
import com.lingu.myutils.permission.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.OrderPagerAdapter;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.AnnouncementBean;
import com.veltatec.jxfrider.bean.EventMsg;
import com.veltatec.jxfrider.bean.HttpUser;
import com.veltatec.jxfrider.bean.LogBean;
import com.veltatec.jxfrider.bean.MyEvent;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.bean.PushInfo;
import com.veltatec.jxfrider.bean.ReadMessage;
import com.veltatec.jxfrider.bean.RiderSystemInfo;
import com.veltatec.jxfrider.bean.TabEntity;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.callback.JsonCallback;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.push.BroadcastRegistry;
import com.veltatec.jxfrider.push.JPushResultHandler;
import com.veltatec.jxfrider.service.BackgroundServiceManager;
import com.veltatec.jxfrider.ui.main.fragment.FragmentFinished;
import com.veltatec.jxfrider.ui.main.fragment.FragmentGiveGoods;
import com.veltatec.jxfrider.ui.main.fragment.FragmentNewJob;
import com.veltatec.jxfrider.ui.main.fragment.FragmentPickGoods;
import com.veltatec.jxfrider.ui.user.activity.MeInfoActivity;
import com.veltatec.jxfrider.utils.DutyStatePopup;
import com.veltatec.jxfrider.utils.ListUtils;
import com.veltatec.jxfrider.utils.LocationStateManager;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LogManager;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.utils.OverlayPermissionUtil;
import com.veltatec.jxfrider.utils.OvertimeOrderManager;
import com.veltatec.jxfrider.utils.ToastUtils;
import com.veltatec.jxfrider.view.TipView;
import com.veltatec.jxfrider.view.dialog.AnnouncementDialog;
import com.veltatec.jxfrider.view.dialog.ConfirmDialogBuilder;
import com.vector.update_app.UpdateAppBean;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements LocationStateManager.LocationStateListener {

    /**
     * Last parsed message-info response, set by requestMessageInfo. The header click passes its
     * unread_messages count on to MeInfoActivity. It stays null until a response parses.
     */
    public ReadMessage readMessage;
    /**
     * Order-state counts that MessageReceiver parses from the last push's orderstate1 and
     * orderstate2 strings through NumberUtils.parseInt.
     */
    int state1Count = 0;
    int state2Count = 0;
    /**
     * Static and shared. It stays null until a fix is restored from preferences or received. While
     * it is null, requestNewOrders skips the new list and position uploads send pos_state 1 with zero
     * coordinates.
     */
    public static BDLocation lastLocation;
    /**
     * Position of the last fix that triggered a movement upload, not of the latest fix, so each
     * movement distance is measured from the last uploaded point. It is null until the first good
     * fix, and that fix uploads at once.
     */
    private LatLng lastLatLng;
    /**
     * Built once by startLocation and reused on later calls; onDestroy stops it and sets it back
     * to null.
     */
    private LocationClient locationClient;
    /**
     * Guarded by this activity's monitor: playSound, its starter thread and onDestroy each touch
     * it only inside blocks synchronized on this instance.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Incremented for each player that playSound creates, and reset to 0 by updateTabBadge when
     * the new-order count differs from the badge text; within this class it is otherwise only
     * logged.
     */
    private int soundPlayCount;
     /**
      * Latest responses for the new, to-seller and to-client lists. The map button opens
      * JobMapActivity only once all three are non-null, and playSound writes one log entry per
      * order held in newOrderBean's list.
      */
     OrderBean newOrderBean;
     OrderBean toSellerOrderBean;
     OrderBean toClientOrderBean;
    @BindView(R.id.image_switch_header)
    ImageButton mIbLeftUser;
    @BindView(R.id.btn_switch_map)
    ImageButton mIbRightJob;
    @BindView(R.id.status_top_view)
    View mTopView;
    @BindView(R.id.title_status_ll)
    LinearLayout mLlTitleStatus;
    @BindView(R.id.title_status_text)
    TextView mTextTitleStatus;
    @BindView(R.id.title_status_img)
    ImageView mIvTitleStatusBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.text_public_notice) // 公告消息
    TipView mTextNoticeMsg;
    private DutyStatePopup titlePopup;
    /**
     * Set before the announcement request is sent, so the check runs once per activity instance
     * even if that request fails.
     */
    private boolean announcementChecked;// 是否已经检查过公告
    /**
     * Overlay-permission dialog, built the first time it is needed and shown again on later
     * checks.
     */
    private ConfirmDialogBuilder permissionDialog;

    private MessageReceiver messageReceiver;

    private final List<CustomTabEntity> tabEntities = new ArrayList<>();

    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Both interval subscriptions are also added to disposables, so onDestroy stops them with one
     * clear(); the single fields let a restart dispose the previous interval first.
     */
    private Disposable pollDisposable;// 定时器订单
    private Disposable positionDisposable;// 定时器定位
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LocationStateManager locationManager;// 定位

    /**
     * Baseline total of cancelled orders the rider has already seen. initData restores it from
     * preferences, opening tab 3 raises it to the badge's stored total, and updateCancelTab lowers
     * it when the server total falls. The cancel badge shows the server total minus this value.
     */
    private int cancelOrderCount =0;// 记录取消订单数量

    /**
     * Orders gathered during one refresh cycle. refreshOrders clears it, and each non-null list
     * passed to updateTabBadge is appended before the overtime check runs over the whole list.
     */
    private List<OrderBean.OrderList> orderList =new ArrayList<>();
    /**
     * Alias last handed to the push handler by this instance; it starts empty, so the first user
     * response always registers an alias.
     */
    private String lastPushAlias = "";

    /**
     * Turns the title arrow back from -180 to 0 degrees over 400 ms when the duty popup closes,
     * undoing the rotation that onViewClicked starts.
     */
    private final PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            AnimationBuilder animator = ViewAnimator.animate(mIvTitleStatusBack);
            animator.rotation(-180f, 0f);
            animator.duration(400);
            animator.start();
        }
    };

    /**
     * Set by transfer and cancel pushes. While true, each non-empty list response in the new,
     * to-seller and to-client chain re-posts its OrderBean on EventBus. The to-client onSuccess
     * callback resets it, except on its early return when mTabLayout is null.
     */
    private boolean pendingEventRefresh = false; // 推送消息后的请求标识

    @Override
    public void initData() {
        // Restores the last persisted fix so that order requests and position uploads have
        // coordinates before the first live fix arrives. With no stored parcel, lastLocation keeps
        // whatever the static already holds.
        Parcel p = SpUtils.getParcel(activity, "location_local_key");
        if (p != null) { // 获取最新的定位参数
            lastLocation = BDLocation.CREATOR.createFromParcel(p);
        }
        // Baseline for the cancel badge, which onPageSelected saves when tab 3 is opened. The
        // default of 0 makes every counted cancelled order show as new on first run.
        cancelOrderCount = SpUtils.getInt(activity, "cancel_order_count_key", 0);
        // 状态管理(网络,gps可用)
        locationManager = new LocationStateManager(this, this);
        // 检查系统更新
        requestSystemInfo();
        // 检查用户帐号与状态
        requestUserView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarView makes mTopView take the status bar's height before the bar is initialised,
        // so the title row starts below it.
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListener() {
        // Page changes drive per-tab work: the newly shown fragment is asked to restore itself,
        // page 0 re-runs the new-order chain, and page 3 moves the cancel baseline.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    BaseFragment fragment = fragments.get(position);
                    if (fragment != null) {
                        fragment.onVisibleRestored();
                    }
                    // When the network is available this also chains to the to-seller and
                    // to-client requests, so opening the first tab refreshes three lists, not one.
                    if (position == 0) {
                        requestNewOrders();
                    }
                    // The badge tag holds the server total that updateCancelTab wrote, and
                    // adopting it as the baseline makes the next update count only later
                    // cancellations. Example: baseline 5 and tag 8 show "取消 3"; opening tab 3
                    // saves 8 and hides the badge. With no tag set, the baseline stays as it was.
                    if (position == 3) { // 每次切换到这里时,记录取消订单数量
                        TextView textView = mTabLayout.getMsgView(3);
                        if (textView.getTag() != null) {
                            cancelOrderCount = (int) textView.getTag();
                        }
                        Logger.d("cancelOrderCount:"+cancelOrderCount);
                        mTabLayout.hideMsg(3);
                        SpUtils.putInt(activity, "cancel_order_count_key", cancelOrderCount);
                    }
                } catch (Exception e) {
                    Logger.e(e,"E");
                }

            }
        });
        // A selection in the popup changes only the title text here; requestUserView sets both the
        // popup state and the title from the server.
        titlePopup.setListener(new DutyStatePopup.OnDutyStateListener() {
            @Override
            public void onDutyStateChanged(String state) {
                mTextTitleStatus.setText(state);
            }
        });
        titlePopup.setOnDismissListener(popupDismissListener);
    }

    /**
     * 消息查询
     */
    public void requestMessageInfo() {
        // Posted with only the user key. On success the header icon switches between the unread
        // and normal drawables, and the parsed result is kept in readMessage. On error the
        // response message is shown as a toast.
        MyHttpParams params =new MyHttpParams();
        params.addUserKey();
        PostRequest postRequest = OkGo.post(ApiConfig.BASE_URL + "base_user_message_info")
                .tag(this)
                .params(params.getParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.i("message", json);
                try {
                    readMessage = JsonUtils.fromJson(json, ReadMessage.class);
                    //判断消息是否是已读或者未读
                    if (readMessage != null) {
                        // Any positive unread count selects the highlighted icon; zero or a
                        // negative count selects the normal one.
                        if (readMessage.unread_messages > 0) { // 有未读消息
                            mIbLeftUser.setImageResource(R.drawable.ic_home_message);
                        } else { // 无未读消息
                            mIbLeftUser.setImageResource(R.drawable.ic_home_message_normal);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initViews() {
        DebugLogger.log(tag);

        // Titles, tab entities and fragments are built in the same order, so page, tab and
        // fragment indices agree. The order requests post their badges by these indices: 0 for
        // new, 1 for to-seller, 2 for to-client and 3 for the cancel count taken from the
        // completed list.
        final String[] mTitles = {
                getString(R.string.main_new_orders),
                getString(R.string.main_prepared_orders),
                getString(R.string.finished_pick_order),
                getString(R.string.main_Cancelled_orders)};
        // Paired with the unregister in onDestroy, which relies on the same instance being kept in
        // messageReceiver.
        registerMessageReceiver();// activity or broadcast 传递数据
        // Clearing both lists makes a repeated initViews rebuild the tabs instead of appending a
        // second set.
        tabEntities.clear();
        fragments.clear();

        for (String mTitle : mTitles) {
            tabEntities.add(new TabEntity(mTitle));
        }
        fragments.add(FragmentNewJob.newInstance());// 配送任务
        fragments.add(FragmentPickGoods.newInstance());// 待取货
        fragments.add(FragmentGiveGoods.newInstance());// 待送达
        fragments.add(FragmentFinished.newInstance());// 已完成
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(adapter);
        // An offscreen limit of 3 keeps all four pages attached at the same time, next to the
        // visible one.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setViewPager(mViewPager);
        onTabsInitialized();

        // Location starts only from the permission callback's grant. After a denial, lastLocation
        // keeps its restored value, and uploads fall back to pos_state 1 while it is null.
        requestLocationPermission();
        // Must exist before initListener and the requestUserView callback dereference it.
        titlePopup = new DutyStatePopup(this);
        BackgroundServiceManager.getInstance(this).start();
        // Only above M, that is from API 24 on, is the exemption prompt requested;
        // requestIgnoreBatteryOptimization checks the version and status again itself.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (!isIgnoringBatteryOptimizations()) {
                requestIgnoreBatteryOptimization(this);
            }
        }
        // Only logs the date seven days back in GMT+8; nothing else uses the value.
        java.util.Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
        cal.add(Calendar.DATE, -7);
        Logger.e("week:" + DateUtils.format(cal.getTimeInMillis()));

        checkOverlayPermission();
        Logger.e("jumpPermissionPage --- name : " + Build.MANUFACTURER);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("onActivityResult:resultCode:" + resultCode + " requestCode:" + requestCode);
        // Request code 1011 refreshes the new-order fragment whatever the result code; request
        // code 1000 only logs the outcome.
        if (requestCode == 1011) {
            fragments.get(0).onVisibleRestored();
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {// 返回码判断
                Log.i("onActivityResultaaa", "onActivityResult:222 ");
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 1000) {
                Log.i("onActivityResultaaa", "onActivityResult:111 ");
            }
        }
    }

    /**
     * The parameter shadows the field: the parameter is the new server total, and
     * this.cancelOrderCount is the baseline. If the total is not above the baseline, the baseline
     * drops to the total and the badge hides. Otherwise the badge shows the difference, with text
     * capped at 99+, and the total goes into the tag for onPageSelected to adopt. Example:
     * baseline 2 and total 104 give 102, shown as "取消 99+".
     */
    private void updateCancelTab(int cancelOrderCount) {
        if (mTabLayout == null) {
            return;
        }
        Logger.d(this.cancelOrderCount+" cancelOrder:"+cancelOrderCount);
        // The badge is shown before the comparison; the not-above-baseline path below hides it
        // again at once.
        mTabLayout.showMsg(3, 110);
        mTabLayout.setMsgMargin(3, 0f, 15f);

        int i = cancelOrderCount - this.cancelOrderCount;
        // Equal totals also hide the badge, and a lower total resets the baseline so that later
        // increases count from there.
        if (i <= 0) {
            this.cancelOrderCount = cancelOrderCount;
            mTabLayout.hideMsg(3);
            return;
        }
        MsgView msgView = mTabLayout.getMsgView(3);
        if (msgView != null) {
            msgView.setBackgroundResource(R.drawable.mhframe_point_newmessage);
            msgView.setText(i > 99 ? "取消 99+" : "取消 " + i);
            // The tag stores the total, not the difference, so that onPageSelected can adopt it
            // directly as the new baseline.
            msgView.setTag(cancelOrderCount); //记录总数量
            msgView.setTextSize(8);
            msgView.setType(1);
            msgView.invalidate();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2 seconds exit. The first press sets exitPending, and a
        // java.util.Timer clears it after 2000 ms on the timer's own thread; each first press
        // creates a new Timer.
        if (!exitPending) {
            exitPending = true;
            showToast(getString(R.string.press_once_more_exit) + JXFRiderApp.Companion.getAppResources().getString(R.string.app_name));
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            // The second press sends the user to the home screen. Then, through post on the next
            // main-loop pass, it finishes every other stacked activity and this one.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
                    finish();
                }
            });
        }
    }

    /**
     * True during the 2-second window after the first back press.
     */
    private boolean exitPending = false;

    /**
     * Sends the rider id as clientid and shows only the first announcement in the returned list. A
     * missing or empty list shows nothing, and a non-ok result shows the server tips as a toast.
     * Parse and dialog exceptions are caught and printed.
     */
    private void requestAnnouncement(final String riderId) {
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        params.addParams("clientid", riderId);
        PostRequest postRequest = OkGo.post(ApiConfig.BASE_URL + "base2_announcement_list")
                .params(params.getParams())
                .tag(this);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    AnnouncementBean bean = JsonUtils.fromJson(response.body(), AnnouncementBean.class);
                    if (bean != null) {
                        if (bean.getResult().equals("ok")) {
                            if (bean.getBase2_announcement_list() == null || bean.getBase2_announcement_list().size() == 0) {
                                return;
                            } else {
                                AnnouncementBean.Base2AnnouncementListBean l = bean.getBase2_announcement_list().get(0);
                                if (l == null)
                                    return;
                                new AnnouncementDialog(MainActivity.this, l, riderId).show(() -> { });
                            }
                        } else {
                            showToast(bean.getTips());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the rider's account view. An ok result updates the duty popup and title, registers
     * the push alias and, the first time only, checks announcements. Every non-null response, ok
     * or not, is then passed to LoginErrorHandler with its errorcode and tips.
     */
    private void requestUserView() {
        DebugLogger.log(tag);

        MyHttpParams mp = new MyHttpParams();
        mp.addUserKey();
        PostRequest postRequest = OkGo.post(ApiConfig.BASE_URL + "base_user_view")
                .tag(this)
                .params(mp);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HttpUser httpUser = JsonUtils.fromJson(response.body(), HttpUser.class);
                if (httpUser != null && "ok".equals(httpUser.result)) {
                    // 修改popup
                    titlePopup.showState(httpUser.rider_duty_state);
                    // 修改标题
                    String duty = httpUser.rider_duty_state;
                    // Only duty states "0", "11" and "12" map to a title; any other value leaves
                    // the previous title text in place.
                    if ("0".equals(duty)) {
                        mTextTitleStatus.setText(R.string.duty_out); // 签退
                    } else if ("11".equals(duty)) {
                        mTextTitleStatus.setText(R.string.duty_resting); // 休息中
                    } else if ("12".equals(duty)) {
                        mTextTitleStatus.setText(R.string.duty_working); // 工作中
                    }
                    registerPushAlias(httpUser);
                    if (!announcementChecked) {
                        announcementChecked = true;
                        requestAnnouncement(httpUser.riderid);// 检查公告
                    }
                }
                if (httpUser == null) {
                    return;
                }
                new LoginErrorHandler(activity).handleError(httpUser.errorcode, httpUser.tips);
            }
        });
    }

    /**
     * 按骑手id设置推送别名,别名未变化时不重复设置
     */
    private void registerPushAlias(HttpUser httpUser) {
        // The alias is a host-dependent prefix plus the rider id, so dev and production hosts give
        // different aliases. Example: rider id 57 on a non-dev host gives rider_uid57.
        String alias = (JXFRiderApp.Companion.isDevHost() ? "rider_tid" : "rider_uid") + httpUser.riderid;
        // The comparison skips the push call when repeated user-view responses carry the same
        // rider. lastPushAlias is recorded before the handler is called, whatever the handler's
        // outcome.
        if (alias.equals(lastPushAlias)) {
            return;
        }
        JPushResultHandler.PushMessage bean = new JPushResultHandler.PushMessage();
        bean.action = 2;
        // Each request takes a fresh number from the shared static sequence counter, and that
        // number is passed to handleAction along with the message.
        JPushResultHandler.sequence++;
        Set<String> tags = new LinkedHashSet<>();
        lastPushAlias = alias;
        tags.add(alias);
        bean.alias = alias;
        bean.isAliasAction = true;
        JPushResultHandler.getInstance().handleAction(getApplicationContext(), JPushResultHandler.sequence, bean);
    }

    /**
     * Posted without a user key. Only an ok response starts the order and position intervals and
     * an immediate refresh. A non-null failed response goes to LoginErrorHandler, and a null parse
     * does nothing. initData is the only caller in this class, so the intervals start once per
     * successful response.
     */
    private void requestSystemInfo() {
        DebugLogger.log(tag);
        PostRequest post = OkGo.post(ApiConfig.BASE_URL + "base_system_info");
        post.tag(this);
        post.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.json(json);
                RiderSystemInfo obj = JsonUtils.fromJson(json, RiderSystemInfo.class);
                if (obj == null || !"ok".equals(obj.result)) {
                    if (obj != null) {
                        new LoginErrorHandler(activity).handleError(obj.errorcode, obj.tips);
                    }
                    return;
                }
                JXFRiderApp.Companion.setSystemInfo(obj); // 保存配置系统信息
                startOrderPolling(); // 启动定时刷新订单
                startPositionPolling(); // 启动定时上传位置
                refreshOrders(); // 刷新
                // An update is offered when the installed version code is below the server's, and
                // it is forced (constraint) only when the code is also below the minimum. Example:
                // installed 10, server 12, minimum 11 gives a forced update; installed 11 gives an
                // optional one.
                if (AppUtils.getVersionCode(activity) < obj.base.getVersionCode()) {
                    UpdateAppBean updateAppBean = new UpdateAppBean();
                    updateAppBean.setConstraint(AppUtils.getVersionCode(activity) < obj.base.getVersionMinCode());
                    updateAppBean.setUpdate("Yes");
                    updateAppBean.setApkFileUrl(obj.base.getApkUrl());
                    updateAppBean.setUpdateLog(obj.base.getDescription());
                    updateAppBean.setNewVersion(obj.base.getVersionName());
                    Intent intent = new Intent(activity, UpgradeBulletinActivity.class); //同时发送apk下载地址给下载Activity
                    intent.putExtra("update_info_key", updateAppBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.mask_in, R.anim.dialog_exit);
                }
            }
        });
    }

    /**
     * Request code 1010 marks this request. The result reaches this callback through the
     * forwarding in onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.setRequestCode(1010);
        permissionHelper.setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                Logger.d("成功授予gps限:");
                startLocation();
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.show(activity, getString(R.string.location_authorization_tips));
            }
        });
    }

    private void startLocation() {
        DebugLogger.log(tag);

        // The client is built and its listener registered only once; later calls just start the
        // existing client again.
        if (locationClient == null) {
            locationClient = new LocationClient(AppUtils.getContext());
            LocationClientOption locationClientOption = new LocationClientOption();
            locationClientOption.setIsNeedLocationPoiList(true);
            locationClientOption.setIsNeedAddress(true);
            locationClientOption.setIsNeedLocationDescribe(true);
            // Fixes are requested every 20 seconds in bd09ll coordinates with GPS off, and they
            // include address, POI list and location description.
            locationClientOption.setScanSpan(20 * 1000);
            locationClientOption.setCoorType("bd09ll");
            locationClientOption.setIsNeedAddress(true);
            locationClientOption.setAddrType("all");
            locationClientOption.setOpenGps(false);
            locationClientOption.setLocationNotify(false);
            locationClientOption.setNeedDeviceDirect(true);
            locationClient.setLocOption(locationClientOption);
            // Error location types are only logged and do not replace lastLocation, so the
            // previous fix stays in use. A good fix is stored in the app companion and in
            // preferences.
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    Logger.d("onReceiveLocation");
                    if (bdLocation == null) {
                        return;
                    }
                    if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                        Logger.d("定位失败:TypeNetWorkException 网络不同导致定位失败，请检查网络是否通畅63");
                    } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                        Logger.d("定位失败:TypeServerError 服务端网络定位失败167");
                    } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                        Logger.d("定位失败:TypeCriteriaException 无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机62");
                    } else {
                        // 更新数据
                        lastLocation = bdLocation;
                        JXFRiderApp.Companion.setLocation(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                        SpUtils.putParcelable(activity, "location_local_key", bdLocation);
                        if (lastLatLng == null) { // 第一次更新经纬度
                            lastLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                            // 经纬度上传
                            uploadRiderPosition(0);
                        } else {
                            LatLng currLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                            double distance = DistanceUtil.getDistance(lastLatLng, currLatLng);
                            Logger.d("huangdistance:" + distance);
                            // 判断经纬度是否有移动
                            if (distance >= JXFRiderApp.Companion.getMoveRefreshDelay()) {
                                uploadRiderPosition(0);
                                lastLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                            }
                        }
                    }
                }
            });
        }
        locationClient.start();
    }

    /**
     * 上传经纬度
     *
     */
    private void uploadRiderPosition(int pos_state) {
        // A null lastLocation forces pos_state 1 with latitude and longitude 0, whatever the
        // caller passed. Without a user key nothing is sent. The response is read as a flat string
        // map and logged on result ok, and request errors are only logged.
        DebugLogger.log(tag);
        if (lastLocation == null) {
            pos_state = 1;
        }
        Logger.d(lastLocation + " httpRequestRiderPosition: pos_state-->" + pos_state);
        MyHttpParams mp = new MyHttpParams();
        if (!mp.addUserKey())
            return;
        mp.put("pos_state", pos_state);
        mp.put("latitude", lastLocation == null ? 0 : lastLocation.getLatitude());
        mp.put("longitude", lastLocation == null ? 0 : lastLocation.getLongitude());
        PostRequest post = OkGo.post(ApiConfig.BASE_URL + "rider_position")
                .tag(this)
                .params(mp.getParams());
        post.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d("rider_position失败了");
            }

            @Override
            public void onSuccess(Response<String> response) {
                Map<String, String> resultMap = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                }.getType());
                if (resultMap != null && resultMap.size() > 0) {
                    //返回结果及消息
                    String result = resultMap.get("result");
                    String tips = resultMap.get("tips_cn");
                    if ("ok".equals(result)) {
                        Logger.d("rider_position成功了");
                    }
                }
            }
        });
    }

    private void playNewOrderSound() {
        // Plays the new-order chime through playSound; the logged count is the value before
        // playSound increments it.
        Logger.d("新订单语音提示:"+soundPlayCount);
        playSound(R.raw.dingding_sound);
    }

    /**
     * Synchronized on the activity. If the last new-order response holds orders, a background
     * thread first logs one broadcast entry per order. This happens for every sound played here,
     * push sounds included, and even when the sound itself is then skipped. After that, a
     * still-playing sound makes the call return; otherwise the old player is released and a new
     * one is created for soundId.
     */
    private synchronized void playSound(final int soundId) {
        try {
            if (newOrderBean != null && newOrderBean.rider_order_new_list != null && newOrderBean.rider_order_new_list.size() > 0) {
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            String formatDate = DateUtils.format(System.currentTimeMillis());
                            // Each entry records the order id, short serial number and order time,
                            // all stamped with the same broadcast time formatted once above.
                            for (int i = 0; i < newOrderBean.rider_order_new_list.size(); i++) {
                                    LogBean logBean = new LogBean();
                                    logBean.name = getString(R.string.voice_broadcast);
                                    logBean.订单id = newOrderBean.rider_order_new_list.get(i).orderid;
                                    logBean.订单编号 = newOrderBean.rider_order_new_list.get(i).sellershortsn;
                                    logBean.订单时间 = newOrderBean.rider_order_new_list.get(i).dt10;
                                    logBean.播报时间 = formatDate;
                                    LogManager.getInstance().addOrderLog(logBean);
                            }
                        } catch (Exception e) {
                             Logger.e(e,"e");
                        }

                    }
                }.start();

            }
            if (mediaPlayer != null) {
                // A sound that is already playing wins: the call returns without creating a
                // player, so overlapping pushes do not cut each other off.
                if (mediaPlayer.isPlaying()) {
                    return;
                }
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(this, soundId);
            // Counts created players, whether or not create returned null.
            soundPlayCount++;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // MediaPlayer.create returns null when the player cannot be created, so the
                    // thread checks before starting it. The lock keeps a next sound or onDestroy
                    // from releasing the player meanwhile.
                    synchronized (MainActivity.this) {
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新订单定时器
     */
    private void startOrderPolling() {
        // Disposes any previous order interval before subscribing, so repeated calls do not stack
        // timers. Observable.interval waits one full period before its first tick and emits on
        // RxJava's computation scheduler. That is why refreshOrders, which touches views, is moved
        // to the UI thread; the immediate first refresh comes from requestSystemInfo instead.
        DebugLogger.log(tag);
        if (pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
        Logger.d("huang:" + JXFRiderApp.Companion.getNewOrderRefreshDelay());
        Observable.interval(JXFRiderApp.Companion.getNewOrderRefreshDelay(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logger.d("accept value:" + aLong);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 按间隔刷新订单
                                refreshOrders();
                            }
                        });
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe, so the field is set before the first
                        // tick, and adding the subscription to disposables lets onDestroy stop it.
                        pollDisposable = d;
                        disposables.add(pollDisposable);
                    }

                    @Override
                    public void onNext(Long o) {
                        Logger.d("pollHttpRequest onNext value:" + o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("对Error事件作出响应");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("对Complete事件作出响应");
                    }
                });
    }

    /**
     * 开启骑手位置请求
     */
    private void startPositionPolling() {
        // Uses the same restart-and-track pattern as the order interval, but each tick calls
        // uploadRiderPosition directly on the computation thread, since that method touches no
        // views and OkGo's execute with a callback is asynchronous.
        DebugLogger.log(tag);
        if (positionDisposable != null) {
            positionDisposable.dispose();
            positionDisposable = null;
        }
        Observable.interval(JXFRiderApp.Companion.getPositionRefreshDelay(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // posState is 1 when there is no usable fix: no location or an error type. It
                        // is 0 otherwise, and it is sent as pos_state.
                        int posState = 0;
                        if (lastLocation == null || lastLocation.getLocType() == BDLocation.TypeNetWorkException || lastLocation.getLocType() == BDLocation.TypeServerError || lastLocation.getLocType() == BDLocation.TypeCriteriaException) {
                            posState = 1;
                        }
                        uploadRiderPosition(posState);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        positionDisposable = d;
                        disposables.add(positionDisposable);
                    }

                    @Override
                    public void onNext(Long o) {
                        Logger.d(" PositionNext value:" + o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("Positi 对Error事件作出响应");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("Positi 对Complete事件作出响应");
                    }
                });
    }

    /**
     * 刷新订单
     */
    private void refreshOrders() {
        // Does nothing while logged out. Otherwise it clears orderList for the new cycle and
        // starts the message, completed-order and new-order chain requests, all asynchronous. It
        // then asks the current tab's fragment to restore itself at once, before any of those
        // responses arrive.
        if (!UserInfo.isLogin()) {
            return;
        }
        try {
            orderList.clear();
            requestMessageInfo();
            requestCompletedOrders();
            requestNewOrders();
            // getCurrentTab indexes fragments directly, relying on tabs and fragments being built
            // in the same order; an index error is caught and logged.
            BaseFragment fragment = fragments.get(mTabLayout.getCurrentTab());
            fragment.onVisibleRestored();
        }catch (Exception e){
            Logger.e(e,"e");
        }
    }

    private void requestNewOrders() {
        // Even with no fix the to-seller and to-client requests still run. A missing network or
        // user key, by contrast, stops the whole chain, because neither return reaches onFinish.
        if (lastLocation ==null){
            requestToSellerOrders();
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        MyHttpParams mp = new MyHttpParams();
        if (!mp.addUserKey())
            return;
        // 经纬度上传
        mp.put("latitude", lastLocation.getLatitude());
        mp.put("longitude", lastLocation.getLongitude());
        PostRequest<OrderBean> post = OkGo.<OrderBean>post(ApiConfig.BASE_URL + "rider_order_new_list").tag(this).params(mp);
        post.execute(new JsonCallback<OrderBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after error, so the to-seller request follows
                // whatever this one returned.
                requestToSellerOrders();
            }
            @Override
            public void onSuccess(Response<OrderBean> response) {
                if (response.body() == null){
                    return;
                }
                // The response is broadcast as an "orderNew" MyEvent before the success check, so
                // subscribers also receive failed results.
                newOrderBean = response.body();
                Bundle bundle =new Bundle();
                bundle.putSerializable("data", newOrderBean);
                EventBus.getDefault().post(new MyEvent("orderNew",bundle));
                if (newOrderBean.isSuccess()){
                    // "1" marks a new-order list; the to-seller bean gets "2" and the to-client
                    // bean "3".
                    newOrderBean.type = "1";
                    if (!ListUtils.isEmpty(newOrderBean.rider_order_new_list)){
                        updateTabBadge(newOrderBean.rider_order_new_list,0,0);
                        if (pendingEventRefresh){
                            EventBus.getDefault().post(newOrderBean);
                        }
                    }else {
                        mTabLayout.hideMsg(0);
                    }
                }else {
                    new LoginErrorHandler(activity).handleError(newOrderBean.errorcode, newOrderBean.tips);
                }
            }
        });
    }

    // 更新红点信息
    private void updateTabBadge(List<OrderBean.OrderList> orderLists, int currentIndex, int num) {
        // When a list is passed, its size overrides num and its orders join orderList before the
        // overtime check. Callers that pass null (to-client, completed orders, EventMsg) supply
        // num themselves. Index 0 compares the count with the current badge text and may play the
        // chime, index 3 goes through the cancel baseline, and other indices just show num.
        if (orderLists != null) {
            num = orderLists.size();
        }
        if (orderLists !=null) {
            orderList.addAll(orderLists);
            OvertimeOrderManager.getInstance().checkOvertimeOrders(activity,orderList);
        }

        if (currentIndex == 0) {
            String msg = mTabLayout.getMsgView(0).getText().toString();
            String msgNum = String.valueOf(num);
            Logger.d("num:"+msgNum+ " msgSize:"+msg);
            // Compares the new count with the badge text already shown. For example, badge "2" and
            // a new count of 3 resets soundPlayCount to 0. The sound plays for a page's count above
            // zero (EventMsg 0, posted after each poll), not a second time for the poll's own list.
            if (!msgNum.equals(msg)) {
                soundPlayCount = 0;
            }
            if (num > 0 && orderLists == null) {
                playNewOrderSound();
            }
            // showMsg runs here even for a count of 0; hiding a badge for an empty list is left to
            // the callers.
            mTabLayout.showMsg(currentIndex, num);
            mTabLayout.setMsgMargin(currentIndex, 15, 15);
        } else if(currentIndex ==3){

            updateCancelTab(num);
        }else {
            mTabLayout.showMsg(currentIndex, num);
            mTabLayout.setMsgMargin(currentIndex, 15, 15);
        }

    }

    /**
     * Second link of the chain: onFinish starts the to-client request even after a non-ok result
     * or a network error. A non-ok result goes to LoginErrorHandler. A non-empty list updates
     * badge 1 and joins orderList, and an empty list hides badge 1.
     */
    private void requestToSellerOrders() {
        DebugLogger.log(tag);
        MyHttpParams mp = new MyHttpParams();
        if (!mp.addUserKey())
            return;
        PostRequest post = OkGo.post(ApiConfig.BASE_URL + "rider_order_to_seller_list")
                .tag(this)
                .params(mp);
        post.execute(new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                requestToClientOrders();
            }

            @Override
            public void onSuccess(Response<String> response) {
                toSellerOrderBean = JsonUtils.fromJson(response.body(), OrderBean.class);
                if (toSellerOrderBean == null || !"ok".equals(toSellerOrderBean.result)) {
                    if (toSellerOrderBean != null) {
                        new LoginErrorHandler(activity).handleError(toSellerOrderBean.errorcode, toSellerOrderBean.tips);
                    }
                    return;
                }
                toSellerOrderBean.type = "2";
                if (toSellerOrderBean != null && toSellerOrderBean.rider_order_to_seller_list != null && toSellerOrderBean.rider_order_to_seller_list.size() > 0) {
                    updateTabBadge(toSellerOrderBean.rider_order_to_seller_list, 1,0);
                    if (pendingEventRefresh){
                        EventBus.getDefault().post(toSellerOrderBean);
                    }
                }else {
                    mTabLayout.hideMsg(1);
                }
            }
        });
    }

    /**
     * Last link of the chain. Its badge count is passed as num with a null list, so to-client
     * orders are not added to orderList and take no part in the overtime check.
     */
    private void requestToClientOrders() {
        DebugLogger.log(tag);
        MyHttpParams mp = new MyHttpParams();
        if (!mp.addUserKey())
            return;
        PostRequest post = OkGo.post(ApiConfig.BASE_URL + "rider_order_to_client_list")
                .tag(this)
                .params(mp);
        post.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                toClientOrderBean = JsonUtils.fromJson(response.body(), OrderBean.class);
                if (toClientOrderBean == null || !"ok".equals(toClientOrderBean.result)) {
                    if (toClientOrderBean != null) {
                        new LoginErrorHandler(activity).handleError(toClientOrderBean.errorcode, toClientOrderBean.tips);
                    }
                } else if (toClientOrderBean != null && toClientOrderBean.rider_order_to_client_list != null && toClientOrderBean.rider_order_to_client_list.size() > 0) {
                    int num = toClientOrderBean.rider_order_to_client_list.size();
                    toClientOrderBean.type = "3";
                    if (pendingEventRefresh){
                        EventBus.getDefault().post(toClientOrderBean);
                    }
                    updateTabBadge(null, 2,num);
                } else {
                    if (mTabLayout == null) {
                        return;
                    }
                    mTabLayout.hideMsg(2);
                }
                pendingEventRefresh = false;
            }
        });
    }

    /**
     * Counts completed-list entries whose orderstate1 is "100" or "1" and sends that count through
     * updateTabBadge index 3 to updateCancelTab. Example: states "100", "5" and "1" give 2. An
     * empty list hides badge 3 without touching the baseline.
     */
    private void requestCompletedOrders() {
        MyHttpParams mp = new MyHttpParams();
        if (!mp.addUserKey())
            return;
        PostRequest post = OkGo.post(ApiConfig.BASE_URL + "rider_order_complete_list").tag(this).params(mp);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OrderBean orders = JsonUtils.fromJson(response.body(), OrderBean.class);
                if (orders == null || !"ok".equals(orders.result)) {
                    if (orders != null) {
                        new LoginErrorHandler(activity).handleError(orders.errorcode, orders.tips);
                    }
                } else if (orders.rider_order_complete_list != null && orders.rider_order_complete_list.size() > 0) {
                    int num = 0;
                    for (int i = 0; i <orders.rider_order_complete_list.size() ; i++) {
                        if("100".equals(orders.rider_order_complete_list.get(i).orderstate1) || "1".equals(orders.rider_order_complete_list.get(i).orderstate1)){
                            num++;
                        }
                    }
                    updateTabBadge(null,3,num);
                } else {
                    mTabLayout.hideMsg(3);
                }
            }
        });
    }

    public void registerMessageReceiver() {
        // Registered through BroadcastRegistry with SYSTEM_HIGH_PRIORITY for the app's
        // message-received action. The instance is kept in messageReceiver so that onDestroy
        // unregisters the same object.
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.veltatec.jxfrider.MESSAGE_RECEIVED_ACTION");
        BroadcastRegistry.from(this).register(messageReceiver, filter);
    }

    /**
     * 推送消息接收
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                DebugLogger.log(tag);
                // The sound name in the push selects the reaction. Transfer and cancel pushes set
                // pendingEventRefresh, play their sound, refresh and show a dialog. A
                // preparation-complete push does the same without setting the flag. Any other push
                // only refreshes after a delay.
                if ("com.veltatec.jxfrider.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    // A missing extra gives null, which skips both the reaction and the push log.
                    PushInfo msg = (PushInfo) intent.getSerializableExtra("push_info_message");
                    Logger.d("推送刷新：" +msg);
                    if (null !=msg ){
                        msg.receivingTime = DateUtils.format(System.currentTimeMillis());
                        state1Count = NumberUtils.parseInt(msg.orderstate1);
                        state2Count = NumberUtils.parseInt(msg.orderstate2);
                        String notification = msg.sound;
                        if ("转单.mp3".equals(notification)) {
                            // 刷新全部
                            pendingEventRefresh = true;
                            playSound(R.raw.zhuandan);
                            showPushDialog(context, 1, msg);
                            refreshOrders();
                        } else if ("取消.mp3".equals(notification)) {
                            pendingEventRefresh = true;
                            playSound(R.raw.quxiao);
                            refreshOrders();
                            showPushDialog(context, 0, msg);
                        } else if ("备餐完成.mp3".equals(notification)) {
                            playSound(R.raw.beican_wancheng);
                            refreshOrders();
                            showPushDialog(context, 2, msg);
                        } else {
                            // Other pushes refresh after 6000 ms through the view's main-thread
                            // queue, with no sound, no dialog and no EventBus re-post flag.
                            mTextTitleStatus.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshOrders();
                                }
                            },6000);
                        }
                    }

                    // Only pushtype "1" messages go to the push log, and receivingTime is stamped
                    // again just before logging.
                    if (null != msg && "1".equals(msg.pushtype) ){
                        //记录
                        msg.receivingTime = DateUtils.format(System.currentTimeMillis());
                        LogManager.getInstance().addPushLog(msg);
                    }
                }
            } catch (Exception e) {
                Logger.e(e,"e");
            }
        }
    }

    /**
     * A null activity skips every dialog. Type 0 (cancel push) shows title1 with a confirm button,
     * and types 1 (transfer) and 2 (preparation complete) show it with a cancel-style button; the
     * button listeners run no extra code. Any other type shows nothing.
     */
    public void showPushDialog(Context context, int type, final PushInfo message) {
        if (activity ==null){
            return;
        }
        if (type ==0){
            final ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
            dialog.build();
            dialog.setMessage(message.title1);//消息内容
            dialog.setConfirmButton(getString(R.string.alert_determine), new View.OnClickListener() {//确定按钮
                @Override
                public void onClick(View arg0) {

                }
            });
            dialog.show();
        }else if (type ==1){

            final ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
            dialog.build();
            dialog.setMessage(message.title1);//消息内容
            dialog.setCancelButton(getString(R.string.alert_determine), new View.OnClickListener() {//事件取消
                @Override
                public void onClick(View arg0) {

                }
            });
            dialog.show();
        } else if (type ==2){

            final ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
            dialog.build();
            dialog.setMessage(message.title1);//消息内容
            dialog.setCancelButton(getString(R.string.alert_determine), new View.OnClickListener() {//事件取消
                @Override
                public void onClick(View arg0) {

                }
            });
            dialog.show();
        }
    }

    /**
     * Static flag that is true between onResume and onPause and reset in onDestroy; as a public
     * static, other classes can read it.
     */
    public  static boolean isForeground = false;

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; this registration is what delivers EventMsg
        // objects to onMoonEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The player is released under the same monitor that playSound and its starter thread
        // hold, so a pending start cannot reach a released player.
        synchronized (this) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        isForeground = false;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationManager != null) {
            locationManager.release();
        }
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        // clear() disposes both interval subscriptions, which stops further order refreshes and
        // position uploads.
        disposables.clear();
        BroadcastRegistry.from(this).unregister(messageReceiver);
    }

    @Override
    public void onLocationStateChanged(boolean locationOpen) {
        // When location becomes available and the pages exist, the new-order chain runs at once.
        // In either case a plain string announcing location on or off is posted for EventBus
        // subscribers.
        if (locationOpen) {
            if (fragments != null && fragments.size() > 0) {
                requestNewOrders();
            }
        }
        EventBus.getDefault().post(locationOpen ? "定位开启" : "定位关闭");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventMsg event) {
        if (event == null) {
            return;
        }
        // Index -1 asks for a full refresh and is checked before the message text, and a "骑手状态"
        // (rider state) message reloads the user view. Anything else sets badge event.index to
        // event.count; with index 0 and a positive count, this is the path that plays the
        // new-order chime.
        if (event.index == -1) {
            refreshOrders();
        }else if ("骑手状态".equals(event.msg)) {
            requestUserView();
        } else{
            updateTabBadge(null,event.index,event.count);
        }
    }

    @OnClick({R.id.image_switch_header, R.id.text_public_notice, R.id.btn_switch_map,R.id.title_status_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_switch_map: // 订单地图
                // The map needs all three list responses, so the button does nothing until each
                // has arrived at least once. The to-seller and to-client beans are kept even for
                // non-ok results, while newOrderBean is kept only for a non-null body.
                if (newOrderBean ==null || toSellerOrderBean == null || toClientOrderBean == null){
                    return;
                }
                Intent intent = new Intent(activity, JobMapActivity.class);
                intent.putExtra("orderBean1",newOrderBean);
                intent.putExtra("orderBean2",toSellerOrderBean);
                intent.putExtra("orderBean3",toClientOrderBean);
                startActivity(intent);
                break;
            case R.id.image_switch_header: // 左上角个人信息图标
                // isLoginSkip decides access, and the unread count is passed only after a
                // message-info response has been parsed.
                if (UserInfo.isLoginSkip(this)) {
                    Intent intent1 = new Intent(activity, MeInfoActivity.class);
                    if (readMessage !=null){
                        intent1.putExtra("unread_messages", readMessage.unread_messages);
                    }
                    startActivity(intent1);
                } else {
                    showToast(getString(R.string.str_login));
                }
                break;
            case R.id.text_public_notice: // 消息
                // The tip text picks the tab: text mentioning new orders (新订单) opens tab 0, text
                // mentioning cancelled orders (取消订单) opens tab 3, and any other text does nothing.
                String text = mTextNoticeMsg.getMsg();
                if (TextUtils.isEmpty(text))
                    return;
                if (text.contains("新订单")) {
                    mTabLayout.setCurrentTab(0);
                }else if (text.contains("取消订单")) {
                    mTabLayout.setCurrentTab(3);
                }
                break;
            case R.id.title_status_ll:
                // Drops the duty popup below the status spacer, 25 px across and 25 dp down, and
                // rotates the arrow to -180 degrees; popupDismissListener turns it back.
                titlePopup.showAsDropDown(mTopView, 25, DensityUtils.dp2px(25));
                AnimationBuilder animator = ViewAnimator.animate(mIvTitleStatusBack);
                animator.rotation(0f, -180f);
                animator.duration(400);
                animator.start();
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean isIgnoringBatteryOptimizations() {
        String packageName = getPackageName();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(packageName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands every permission result to PermissionHelper, which is the path by which the
        // location request from requestLocationPermission gets its answer.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void requestIgnoreBatteryOptimization(Activity activity) {
        // Checks the version and exemption status again, then opens the system prompt to exempt
        // this package from battery optimization. resolveActivity keeps startActivity from being
        // called when no activity handles that intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            boolean ignoring = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
            if (!ignoring) {
                Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } else {
                android.util.Log.d("ignoreBattery", "hasIgnored");
            }
        }
    }

    /**
     * 如果没有打开悬浮窗权限则去打开
     */
    private void checkOverlayPermission() {
        // Skipped when the overlay prompt is turned off in app settings or the permission is
        // already granted. Otherwise it shows the shared dialog, whose confirm button starts the
        // overlay permission request.
        if (!AppUtils.isOverlayPromptEnabled(activity)) {
            return;
        }
        // 检测是否允许悬浮窗
        if (OverlayPermissionUtil.hasPermission(this)) {
            return;
        }

        if (permissionDialog == null) {
            ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(activity);
            dialogBuilder.build();
            dialogBuilder.setMessage(getString(R.string.overlay_permission_tips));
            dialogBuilder.setConfirmButton(getString(R.string.short_overlay_permission), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OverlayPermissionUtil.requestPermission(MainActivity.this.activity);
                }
            });
            permissionDialog = dialogBuilder;
        }

        permissionDialog.show();
    }

    // 标签页初始化完成后调用,默认空实现
    public void onTabsInitialized() {}
}
