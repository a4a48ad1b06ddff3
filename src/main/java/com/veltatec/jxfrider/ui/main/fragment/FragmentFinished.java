/*
 * Shows the rider's completed orders in a pull-to-refresh list. When the user is logged in, a POST
 * to rider_order_complete_list refills the shared orders list, notifies the adapter, switches the
 * state view between loading, content, empty and error, and posts a count of finished orders on
 * EventBus. A request starts when the fragment is shown again, on a pull, from the error view's
 * reload, and on a "3" string event. initViews creates the adapter that initData then wires, and
 * the fragment stays registered on EventBus from onActivityCreated until onDestroy.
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
import com.veltatec.jxfrider.adapter.OrderAdapter;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.EventMsg;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.OrderDetailsActivity;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.utils.SimpleItemListener;
import com.veltatec.jxfrider.view.DividerItemDecoration;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentFinished extends BaseFragment {
    @BindView(R.id.rv_finished)
    RecyclerView rvFinished;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_view)
    MultiStateView stateView;

    /**
     * Created in initViews; initData calls setOnItemClickListener on it, so initViews must have
     * run first or that call hits a null reference.
     */
    private OrderAdapter adapter;

    /**
     * Handed to the adapter as its data; it is only cleared and refilled in place, never
     * reassigned, and item clicks read it by adapter position.
     */
    private List<OrderBean.OrderList> orders = new ArrayList<>();

    /**
     * Counts orders whose orderstate1 is "100" or "1"; for states "100", "2", "1" the count is 2.
     * A null state is not counted, because equals is called on the literal.
     */
    private void postFinishedCount() {
        int finishCount = 0;
        for (int i = 0; i < orders.size(); i++) {
            final String orderstate1 = orders.get(i).orderstate1;
            if ("100".equals(orderstate1) || "1".equals(orderstate1)) {
                finishCount += 1;
            }
        }
        EventBus.getDefault().post(new EventMsg(3, finishCount));
    }

    public static FragmentFinished newInstance() {
        return new FragmentFinished();
    }

    // 获取配送完成的订单
    private void requestFinishedOrders() {
        // The parameters get the user key, and addUserKey's result is not checked here because the
        // login check below already gates the request.
        DebugLogger.log(separator);
        // Without a login no request is sent: a pull ends and the list shows its empty state.
        if (!UserInfo.isLogin()) {
            refreshLayout.finishRefresh();
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
            return;
        }
        MyHttpParams myHttpParams = new MyHttpParams();
        myHttpParams.addUserKey();
        OkGo.<String>post(ApiConfig.BASE_URL + "rider_order_complete_list")
                .tag(this)
                .params(myHttpParams)
                .execute(new StringCallback() {
                    // The binding's unbind sets the views to null, so a response that arrives
                    // after it returns before touching them.
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        String body = response.body();
                        Logger.json(body);
                        OrderBean orderBean = JsonUtils.fromJson(body, OrderBean.class);
                        // Only a parsed body whose result is "ok" replaces the list. Clearing
                        // comes before the empty check, so an empty or missing list leaves no old
                        // rows.
                        if (orderBean != null && "ok".equals(orderBean.result)) {
                            orders.clear();
                            List<OrderBean.OrderList> rider_order_complete_list = orderBean.rider_order_complete_list;
                            if (rider_order_complete_list == null || rider_order_complete_list.size() == 0) {
                                stateView.setViewState(MultiStateView.ViewState.EMPTY);
                            } else {
                                stateView.setViewState(MultiStateView.ViewState.CONTENT);
                                orders.addAll(orderBean.rider_order_complete_list);
                            }
                            // The count is posted on every successful load, including 0 when the
                            // list came back empty.
                            postFinishedCount();
                            adapter.notifyDataSetChanged();
                        } else {
                            if (orderBean != null) {
                                new LoginErrorHandler(activity).handleError(orderBean.errorcode, orderBean.tips);
                            }
                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                        }
                    }

                    // A network or HTTP failure shows the response message, ends the pull and
                    // switches to the error state, whose reload listener from initData sends the
                    // request again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refreshLayout == null) {
                            return;
                        }
                        showToast(response.message());
                        refreshLayout.finishRefresh();
                        stateView.setViewState(MultiStateView.ViewState.ERROR);
                    }
                });
    }

    /**
     * Each time the fragment is shown again, the list is reloaded from the server.
     */
    @Override
    public void onVisibleRestored() {
        requestFinishedOrders();
    }

    @Override
    protected boolean isLazyInit() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finished;  // 订单配送完成
    }

    @Override
    protected void initData() {
        stateView.setOnErrorReloadListener(new MultiStateView.OnErrorReloadListener() {
            @Override
            public void onErrorReload() {
                requestFinishedOrders();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestFinishedOrders();
            }
        });

        adapter.setOnItemClickListener(new SimpleItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, OrderDetailsActivity.class);
                // The clicked order gets its 1-based position as no before it is sent, so row
                // index 1 goes out with no "2". The page type is 1 here and 2 in the in-delivery
                // list.
                orders.get(position).no = String.valueOf(position + 1);
                intent.putExtra("page_type_key", 1);
                intent.putExtra("details_key", orders.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * The list starts in the loading state, which lasts until the first request finishes or is
     * skipped. Load-more is turned off, so only pull-to-refresh reloads from the list.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        DebugLogger.log(separator);
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        stateView.setTextEmptyContent(getString(R.string.no_data));
        refreshLayout.setEnableLoadMore(false);
        adapter = new OrderAdapter(activity, orders); // 数据源填充
        rvFinished.setLayoutManager(new LinearLayoutManager(activity)); // 布局
        DividerItemDecoration decoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.bg_transparent);
        decoration.setSpacing(10.0F);
        rvFinished.addItemDecoration(decoration); // 分割线
        rvFinished.setAdapter(adapter); // 适配器
    }

    /**
     * Registration happens only when an activity is attached, and it pairs with the unregister in
     * onDestroy.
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
     * Events are delivered on the main thread, so the request and view updates run there. Every
     * message is logged, but only "3" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(String message) {
        Logger.d("onMoonEvent_3" + message);
        if ("3".equals(message)) {
            requestFinishedOrders();
        }
    }

}
