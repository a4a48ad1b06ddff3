/*
 * Shows an order history list with pull-to-refresh and load-more. loadOrders posts one page
 * request, using loadMode to choose between the first and next page and lastSid as the cursor. It
 * merges the reply into orders, which SellerAdapter displays. initViews only builds the list.
 * Requests start from onVisibleRestored, the refresh and load-more listeners, and the error-view
 * reload. loadMode turns 1 after a page adds orders and goes back to 0 on refresh or when the
 * fragment is shown again.
 */
package com.veltatec.jxfrider.ui.user.fragment;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.SellerAdapter;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.OrderDetailsActivity;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.SimpleItemListener;
import com.veltatec.jxfrider.view.DividerItemDecoration;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class FragmentHisOrder extends BaseFragment {

    @BindView(R.id.rv_his_order)
    RecyclerView rvHisOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private SellerAdapter adapter;
    /**
     * Set only through newInstance. It is sent to the server as list_type and also passed to
     * SellerAdapter.
     */
    private int listType = 0; //列表类型
    /**
     * 0 requests the first page, 1 the next one after the bottom row.
     */
    private int loadMode = 0; //刷新模式
    /**
     * Sent as sid. It is "0" for a first page, otherwise the dt0 of the last shown order, and it
     * is also the key used to drop a repeated row.
     */
    private String lastSid = "0"; //上个id
    private List<OrderBean.OrderList> orders = new ArrayList<>();

    public static FragmentHisOrder newInstance(int listType) {
        FragmentHisOrder fragment = new FragmentHisOrder();
        fragment.listType = listType;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_his_order;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        DebugLogger.log(separator);
        stateView.setViewState(MultiStateView.ViewState.LOADING);  //默认加载 状态

        // The adapter must exist before initData runs, since initData attaches the item click
        // listener to it.
        adapter = new SellerAdapter(activity, orders, listType);  //列表类型
        this.rvHisOrder.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL, R.drawable.divider_dashline);
        dividerItemDecoration.setSpacing(10.0F);
        this.rvHisOrder.addItemDecoration(dividerItemDecoration);
        this.rvHisOrder.setAdapter(adapter);
    }

    private void loadOrders() {
        MyHttpParams params = new MyHttpParams();
        // With loadMode 1, orders must hold at least one entry, because the cursor is read from
        // its last element.
        params.addUserKey();
        if (loadMode == 0) {
            lastSid = "0";
            refreshLayout.setNoMoreData(false);
        } else {
            lastSid = orders.get(orders.size() - 1).dt0;
        }

        OkGo.<String>post(ApiConfig.BASE_URL + "rider_order_history_list")
                .tag(this)
                .params(params)
                .params("updown", loadMode)
                .params("sid", lastSid)
                .params("list_type",String.valueOf(listType))  //列表类型
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                        // A failed first page switches to the error view; a failed load-more keeps
                        // the orders shown.
                        if (loadMode == 0) {
                            stateView.setViewState(MultiStateView.ViewState.ERROR);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        refreshLayout.finishRefresh();  //关闭刷新
                        refreshLayout.finishLoadMore(); //关闭加载

                        if (loadMode == 0) {
                            refreshLayout.setNoMoreData(false);
                        }

                        String data = response.body();
                        Logger.json(data);
                        OrderBean bean = JsonUtils.fromJson(data, OrderBean.class);
                        // An unparsable body returns after closing both indicators and leaves the
                        // state view as it is.
                        if (bean == null) {
                            return;
                        }
                        if ("ok".equals(bean.result)) {
                            // An empty first page shows the empty icon and text and disables
                            // load-more. An empty later page marks the list as exhausted.
                            if (bean.rider_order_history_list == null || bean.rider_order_history_list.size() == 0) { //空页面
                                if (loadMode == 0) {
                                    stateView.setViewState(MultiStateView.ViewState.EMPTY);
                                    stateView.setImgEmptyIcon(R.mipmap.ic_order_empty);
                                    stateView.setTextEmptyContent(getString(R.string.order_list_null));
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Load-more is enabled again whenever a page arrives with orders.
                                refreshLayout.setEnableLoadMore(true);
                                stateView.setViewState(MultiStateView.ViewState.CONTENT);
                                // Old orders are cleared only when the refresh reply has entries.
                                if (loadMode == 0) {
                                    orders.clear();
                                }
                                List<OrderBean.OrderList> tmp = new ArrayList<>();  //重载后数据
                                for (int i = 0; i < bean.rider_order_history_list.size(); i++) {
                                    // Rows whose dt0 equals lastSid are dropped. With a bottom row
                                    // of "1050" and a reply of "1050", "1040", "1030", only two
                                    // orders are added.
                                    if (!lastSid.equals(bean.rider_order_history_list.get(i).dt0)) {
                                        tmp.add(bean.rider_order_history_list.get(i));
                                    }
                                }

                                // Every row repeated the cursor, so the list is marked exhausted
                                // and loadMode is left unchanged.
                                if (tmp.size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    return;
                                }
                                // The next request continues from the new bottom row.
                                loadMode = 1; // 是否可以上拉加载
                                orders.addAll(tmp);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A refused first page shows the error view; a refused later page
                            // keeps the orders shown.
                            showToast(bean.tips);
                            if (loadMode == 0) {
                                stateView.setViewState(MultiStateView.ViewState.ERROR);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // loadMode is not reset here. The error view appears only while loadMode is 0, and only a
        // successful page changes it, so this reload fetches the first page.
        stateView.setOnErrorReloadListener(new MultiStateView.OnErrorReloadListener() {
            @Override
            public void onErrorReload() {
                loadOrders();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) { //下啦刷新
                loadMode = 0;
                lastSid = "0";
                loadOrders();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) { //上拉加载
                loadMode = 1;
                loadOrders();
            }
        });

        //条目点击事件
        adapter.setOnItemClickListener(new SimpleItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped order's no is set to its 1-based row, so the third row gets "3". The
                // order then goes to OrderDetailsActivity as the details_key extra.
                orders.get(position).no = String.valueOf(position + 1);
                Intent intent = new Intent(activity, OrderDetailsActivity.class);
                intent.putExtra("page_type_key", 4);
                intent.putExtra("details_key", orders.get(position));
                startActivityForResult(intent, 110);
            }
        });

    }

    @Override
    public void onVisibleRestored() {
        // Runs each time the fragment becomes visible again and reloads the first page.
        loadMode = 0;
        loadOrders(); //加载订单数据
    }
}
