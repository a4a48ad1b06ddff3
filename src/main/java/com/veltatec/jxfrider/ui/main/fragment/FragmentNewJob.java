/*
 * Shows the new orders offered to the rider. Each load posts the last known position to the
 * server, parses the reply into OrderBean, and hands it to handleOrderResult. That method refills
 * the shared orders list the adapter reads and switches the MultiStateView between loading,
 * content, empty and error. Loads start from a pull to refresh, the count view click, the
 * error-reload button, the adapter's order callbacks and two of the string events; an orderNew
 * MyEvent supplies a bean directly, without a request. A one-second timer redraws the list while
 * it holds orders. gpsEnabled decides whether a successful reply is shown or replaced by a prompt
 * to turn location on.
 */
package com.veltatec.jxfrider.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.view.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.OrderListAdapter;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.EventMsg;
import com.veltatec.jxfrider.bean.MyEvent;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.callback.OrderActionListener;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.OrderDetailsActivity;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.utils.OvertimeOrderManager;
import com.veltatec.jxfrider.utils.PermissionDialog;
import com.veltatec.jxfrider.utils.SimpleItemListener;
import com.veltatec.jxfrider.view.DividerItemDecoration;
import com.veltatec.jxfrider.view.TipView;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentNewJob extends BaseFragment {

    /**
     * Initial delay, in seconds, before the redraw timer's first tick; the period after that is
     * fixed at one second.
     */
    private static final int DEFAULT_REFRESH_INTERVAL = 1;
    /**
     * Request code passed when the empty view's button opens the system location settings.
     */
    private static final int REQ_GPS_SETTING = 110;
    @BindView(R.id.rvNewJob)
    RecyclerView rvNewJob;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.mTextNoticeMsg)
    TipView mTextNoticeMsg;

    private OrderListAdapter adapter;
    /**
     * Holds the redraw timer's subscription; clearing it, in onCreate before the timer starts and
     * again in onDestroy, stops the ticks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; item clicks index straight into it by adapter position.
     */
    private List<OrderBean.OrderList> orders = new ArrayList<>();
    /**
     * Whether device location was on when last checked; false until onVisibleRestored or a
     * location string event sets it, so a reply arriving earlier shows the turn-on-location prompt
     * instead of orders.
     */
    private boolean gpsEnabled = false;

    public static FragmentNewJob newInstance() {
        return new FragmentNewJob();
    }

    /**
     * Posts the rider's position and replaces the list with the result. If the user key can't be
     * added, nothing is sent: a pull ends and the list shows its empty state.
     */
    private void requestNewOrders() {

        MyHttpParams params = new MyHttpParams();
        if (!params.addUserKey()) {
            refreshLayout.finishRefresh();
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
            return;
        }

        // The position comes from a static field on MainActivity; with no fix yet, "0" is sent for
        // both coordinates so the request still goes out.
        BDLocation location = MainActivity.lastLocation;
        if (location == null) {
            params.put("latitude", "0");
            params.put("longitude", "0");
        } else {
            params.put("latitude", location.getLatitude());
            params.put("longitude", MainActivity.lastLocation.getLongitude());
        }
        // Tagged with the fragment so OkGo can cancel pending requests by that tag.
        OkGo.<String>post(ApiConfig.BASE_URL + "rider_order_new_list")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (refreshLayout == null) {//防止快速退出，callback回来后，空指针异常
                            return;
                        }

                        // The pull indicator is ended before any branch, so it stops even when the
                        // orders are not shown.
                        refreshLayout.finishRefresh();
                        String body = response.body();
                        Logger.json(body);

                        Log.d("isGpsOpen", "isGpsOpen:" + gpsEnabled);

                        // Checked only after the reply arrives, so with location off the fetched
                        // orders are dropped and the empty view becomes a prompt whose button
                        // opens location settings.
                        if (!gpsEnabled) {//未开gps

                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                            stateView.setImgEmptyIcon(R.mipmap.ic_location_reject);
                            stateView.setTextEmptyContent(getString(R.string.text_location_forbidden_prompt));
                            stateView.setTextEmptyBtn(getString(R.string.lable_open_gps));
                            return;
                        }

                        // Location on but fine-location permission denied gives the same prompt
                        // with other text; its button then shows PermissionDialog, because
                        // gpsEnabled is true.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                            stateView.setImgEmptyIcon(R.mipmap.ic_location_reject);
                            stateView.setTextEmptyContent(getString(R.string.text_location_reject_prompt));
                            stateView.setTextEmptyBtn(getString(R.string.lable_open_gps));
                            return;
                        }

                        // handleOrderResult treats a null bean as a failed result.
                        OrderBean bean = JsonUtils.fromJson(body, OrderBean.class);
                        handleOrderResult(bean);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        if (refreshLayout == null) {//防止快速退出，callback回来后，空指针异常
                            return;
                        }

                        // A network or server failure shows the message as a toast and the error
                        // state, whose reload button calls requestNewOrders again.
                        showToast(response.message());
                        stateView.setViewState(MultiStateView.ViewState.ERROR);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Observable.interval ticks on RxJava's computation scheduler, so the redraw is posted back to
     * the UI thread; every row is rebound each second while the list is non-empty.
     */
    private void startRefreshTimer() {

        //每秒刷新一次列表（列表非空时）
        Observable.interval(DEFAULT_REFRESH_INTERVAL, 1, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // An empty list skips the post entirely for that tick.
                        if (orders.size() > 0) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the subscription here is what lets disposables.clear() stop the
                        // timer.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Applies a list reply from the server or from an orderNew event. On an ok result it refills
     * orders, runs the overtime check when the list is non-empty, posts EventMsg(0, count) and
     * redraws. Otherwise it passes the error code to LoginErrorHandler when a bean exists and
     * shows the empty view. Both paths end by posting a fixed text message on EventBus.
     */
    private void handleOrderResult(OrderBean bean) {

        DebugLogger.log("   --------------  new order");

        if (bean != null && "ok".equals(bean.result)) {

            // Cleared before the size check, so an ok reply with no orders also empties the list
            // on screen.
            orders.clear();
            if (bean.rider_order_new_list == null || bean.rider_order_new_list.size() == 0) {

                stateView.setViewState(MultiStateView.ViewState.EMPTY);
                stateView.setImgEmptyIcon(R.drawable.icon_empty);
                stateView.setTextEmptyContent(getString(R.string.text_job_empty_prompt));
                // Clears the button label that an earlier location prompt may have set.
                stateView.setTextEmptyBtn("");

            } else {

                stateView.setViewState(MultiStateView.ViewState.CONTENT);
                orders.addAll(bean.rider_order_new_list);
                // Runs only on a non-empty list and after it is filled, so it sees the same items
                // the adapter shows.
                OvertimeOrderManager.getInstance().checkOvertimeOrders(activity, orders);
            }

            // Slot 0 with the new count: three orders post EventMsg(0, 3), and an empty reply
            // posts EventMsg(0, 0).
            EventBus.getDefault().post(new EventMsg(0, orders.size()));
            // The adapter is told at once, as the list has changed, and again 200 ms after the
            // state switch.
            adapter.notifyDataSetChanged();
            stateView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            }, 200);

        } else {

            // A null bean skips the login-error handler and only shows the empty view.
            if (bean != null) {
                new LoginErrorHandler(activity).handleError(bean.errorcode, bean.tips);
            }
            // Only the icon is reset here; the empty text and button keep whatever an earlier
            // branch set.
            stateView.setImgEmptyIcon(R.drawable.icon_empty);
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
        }

        EventBus.getDefault().post(new EventMsg().setMessage("骑手状态"));
    }

    @Override
    public void onVisibleRestored() {
        // Re-reads the location setting each time the fragment is shown again; unlike
        // FragmentPickGoods, no request is sent here.
        gpsEnabled = AppUtils.isGpsEnabled(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_job;
    }

    @Override
    protected void initData() {

        stateView.setOnErrorReloadListener(new MultiStateView.OnErrorReloadListener() {
            @Override
            public void onErrorReload() {
                requestNewOrders();
            }
        });

        stateView.setOnEmptyClickListener(new MultiStateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {

                // One button serves both location prompts: with location off it opens system
                // location settings, otherwise it asks for the permission.
                if (!gpsEnabled) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQ_GPS_SETTING);
                } else {
                    new PermissionDialog(context).show();
                }
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestNewOrders();
            }
        });

        //item 点击
        adapter.setOnItemClickListener(new SimpleItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                Intent intent = new Intent(activity, OrderDetailsActivity.class);
                intent.putExtra("page_type_key", 0);
                // The position indexes orders directly, which holds because the adapter shows that
                // same list.
                intent.putExtra("details_key", orders.get(position));
                startActivity(intent);
            }
        });

        adapter.setCallback(new OrderActionListener() {

            @Override
            public void onOrderChanged(int orderId) {
                //刷新
                EventBus.getDefault().post(new EventMsg(-1, 0));
                requestNewOrders();
            }

            @Override
            public void onOrderCancelled() {

                EventBus.getDefault().post(new EventMsg(-1, 0));
                //刷新
                requestNewOrders();
            }
        });
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        DebugLogger.log(separator);
        // Starts in the loading state until the first load trigger delivers a reply.
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        refreshLayout.setEnableLoadMore(false);

        adapter = new OrderListAdapter(activity, orders);
        rvNewJob.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL, R.drawable.shape_divider_transparent);
        // Ten units of spacing between rows, drawn with a transparent divider.
        itemDecoration.setSpacing(10);
        rvNewJob.addItemDecoration(itemDecoration);

        rvNewJob.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for events only when attached to an activity; onDestroy unregisters.
        if (getActivity() != null) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first disposes any timer already held, so only one timer subscription is kept
        // per instance.
        disposables.clear();
        startRefreshTimer();
    }

    @OnClick(R.id.tvCount)
    public void onViewClick() {
        // autoRefresh plays the pull animation and fires onRefresh, which sends the request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with onActivityCreated, and clearing disposables stops the redraw
        // timer.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }


    /**
     * "0" reloads. The location-off text sets gpsEnabled to false and shows the prompt without
     * sending a request. The location-on text sets it to true and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(String message) {
        Logger.d("messageEvent:" + message);
        if ("0".equals(message)) {
            //请求新订单
            requestNewOrders();

        } else if ("定位关闭".equals(message)) {

            gpsEnabled = false;
            //列表状态
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
            stateView.setImgEmptyIcon(R.mipmap.ic_location_reject);
            stateView.setTextEmptyContent(getString(R.string.text_location_reject_prompt));
            stateView.setTextEmptyBtn(getString(R.string.lable_open_gps));

        }else if ("定位开启".equals(message)) {

            gpsEnabled = true;
            //请求新订单
            requestNewOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MyEvent event) {
        if (event.getName().equals("orderNew")) {

            // The bean is read from the event's Bundle under "data"; events with any other name
            // are ignored.
            OrderBean bean = (OrderBean) event.getBundle().get("data");
            handleOrderResult(bean);
        }
    }

}
