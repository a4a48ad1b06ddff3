/*
 * Shows the rider's in-delivery orders in a pull-to-refresh list, fetched by POST from
 * rider_order_to_client_list when a user key can be added. A successful response refills the
 * shared orders list, runs the overtime check on it, posts the order count on EventBus and
 * refreshes the adapter twice. A failure leaves the list as it was and only switches the state
 * view. A reload comes when the fragment is shown again, on a pull, from the error view's reload,
 * on a "2" string event, and when the adapter reports a changed order.
 */
package com.veltatec.jxfrider.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lingu.myutils.view.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.OrderAdapter2;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.EventMsg;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.callback.OrderActionListener;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.OrderDetailsActivity;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.utils.OvertimeOrderManager;
import com.veltatec.jxfrider.utils.SimpleItemListener;
import com.veltatec.jxfrider.view.DividerItemDecoration;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentGiveGoods extends BaseFragment {
    @BindView(R.id.rv_give_goods)
    RecyclerView rvGiveGoods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_view)
    MultiStateView stateView;

    /**
     * Created in initViews and configured in initData, so initData must run after initViews.
     */
    private OrderAdapter2 adapter;
    // 订单列表
    private List<OrderBean.OrderList> orders = new ArrayList<>();

    public static FragmentGiveGoods newInstance() {
        return new FragmentGiveGoods();
    }

    // 获取配送中的订单数据
    private void requestGiveGoodsOrders() {
        DebugLogger.log(separator);
        // Unlike the login check in the finished list, the request here is gated by the boolean
        // that addUserKey returns.
        MyHttpParams myHttpParams = new MyHttpParams();
        // The request is skipped when no user key could be added: a pull ends and the list shows
        // its empty state.
        if (!myHttpParams.addUserKey()) {
            refreshLayout.finishRefresh();
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
            return;
        }
        OkGo.<String>post(ApiConfig.BASE_URL + "rider_order_to_client_list")
                .tag(this)
                .params(myHttpParams)
                .execute(new StringCallback() {
                    // A response that arrives after the binding's unbind finds refreshLayout null
                    // and is dropped.
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        String body = response.body();
                        Logger.json(body);
                        OrderBean orderBean = JsonUtils.fromJson(body, OrderBean.class);
                        // Only a parsed "ok" body clears and refills orders. The overtime check
                        // sees the refilled list and runs only when it has entries.
                        if (orderBean != null && "ok".equals(orderBean.result)) {
                            orders.clear();
                            final List<OrderBean.OrderList> rider_order_to_client_list = orderBean.rider_order_to_client_list;
                            if (rider_order_to_client_list == null || rider_order_to_client_list.size() == 0) {
                                stateView.setViewState(MultiStateView.ViewState.EMPTY);
                            } else {
                                stateView.setViewState(MultiStateView.ViewState.CONTENT);
                                orders.addAll(orderBean.rider_order_to_client_list);
                                // 检查超时订单
                                OvertimeOrderManager.getInstance().checkOvertimeOrders(activity, orders);
                            }
                            // The posted count is every order in delivery, or 0 when the list came
                            // back empty, whereas the finished list counts only orders with
                            // matching states.
                            EventBus.getDefault().post(new EventMsg(2, orders.size()));
                            // The list was refilled above, so the adapter is notified at once, and
                            // again 600 ms later.
                            adapter.notifyDataSetChanged();
                            // The runnable is posted through stateView and runs 600 ms later on
                            // the main thread.
                            stateView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            }, 600);
                        } else {
                            // A failed parse or a non-ok result keeps the old entries. The error
                            // handler runs only when a body was parsed.
                            if (orderBean != null) {
                                new LoginErrorHandler(activity).handleError(orderBean.errorcode, orderBean.tips);
                            }
                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                        }
                    }

                    // Here the toast is shown before the null check, while the state and refresh
                    // updates are skipped once the views are unbound.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                        if (refreshLayout == null) {
                            return;
                        }
                        stateView.setViewState(MultiStateView.ViewState.ERROR);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Reloads the list each time the fragment is shown again.
     */
    @Override
    public void onVisibleRestored() {
        requestGiveGoodsOrders();
    }

    @Override
    protected boolean isLazyInit() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_give_goods;  // 配送中
    }

    @Override
    protected void initData() {
        stateView.setOnErrorReloadListener(new MultiStateView.OnErrorReloadListener() {
            @Override
            public void onErrorReload() {
                requestGiveGoodsOrders();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestGiveGoodsOrders();
            }
        });

        adapter.setOnItemClickListener(new SimpleItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, OrderDetailsActivity.class);
                // The clicked order gets its 1-based position as no, so row index 0 becomes "1",
                // and it is sent with page_type_key 2.
                orders.get(position).no = String.valueOf(position + 1);
                intent.putExtra("details_key", orders.get(position));
                intent.putExtra("page_type_key", 2);
                startActivity(intent);
            }
        });
        adapter.setListener(new OrderActionListener() {
            @Override
            public void onOrderChanged(int position) {
                // When the adapter reports a changed order, an event with -1 as its first argument
                // is posted before this list reloads itself.
                EventBus.getDefault().post(new EventMsg(-1, 0));
                requestGiveGoodsOrders();
            }

            @Override
            public void onOrderCancelled() {

            }
        });
    }

    /**
     * The list stays in the loading state until the first request finishes or is skipped.
     * Load-more is off, so only the listed triggers reload it.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        DebugLogger.log(separator);
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        stateView.setTextEmptyContent(getString(R.string.no_data));
        refreshLayout.setEnableLoadMore(false);
        adapter = new OrderAdapter2(activity, orders); // 数据源填充
        rvGiveGoods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)); // 布局
        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.bg_transparent);
        decoration.setSpacing(10.0F);
        rvGiveGoods.addItemDecoration(decoration); // 分割线
        rvGiveGoods.setAdapter(adapter); // 适配器
    }

    /**
     * Registers only when an activity is attached; onDestroy unregisters.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread. Every string is logged, and only "2" reloads this
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(String message) {
        Logger.d("onMoonEvent_2" + message);
        if ("2".equals(message)) {
            requestGiveGoodsOrders();
        }
    }


}
