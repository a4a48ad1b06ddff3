/*
 * Shows the orders the rider has to collect from sellers. requestPickGoods posts the user key,
 * parses the reply into OrderBean, and refills the shared orders list that OrderListAdapter2
 * reads. It also switches the MultiStateView between loading, content, empty and error. Loads come
 * from each return to visibility, pull to refresh, the error-reload button, an adapter order
 * change and the "0" string event. Unlike FragmentNewJob, it sends no position and does not depend
 * on the location setting.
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
import com.veltatec.jxfrider.adapter.OrderListAdapter2;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.EventMsg;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.callback.OrderActionListener;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.OrderDetailsActivity;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.utils.OvertimeOrderManager;
import com.veltatec.jxfrider.utils.SimpleItemListener;
import com.veltatec.jxfrider.view.DividerItemDecoration;
import com.veltatec.jxfrider.view.TipView;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPickGoods extends BaseFragment {

    @BindView(R.id.rvPickGoods)
    RecyclerView rvPickGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.mTextNoticeMsg)
    TipView mTextNoticeMsg;

    private OrderListAdapter2 adapter;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place; item clicks
     * index straight into it.
     */
    private List<OrderBean.OrderList> orders = new ArrayList<>();

    public static FragmentPickGoods newInstance() {
        return new FragmentPickGoods();
    }

    private void requestPickGoods() {

        DebugLogger.log(separator);

        // Without a login no request is sent: a pull ends and the list shows its empty state.
        if (!UserInfo.isLogin()) {
            refreshLayout.finishRefresh();
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
            return;
        }

        MyHttpParams params = new MyHttpParams();
        params.addUserKey();

        // Tagged with the fragment so OkGo can cancel pending requests by that tag.
        OkGo.<String>post(ApiConfig.BASE_URL + "rider_order_to_seller_list")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (refreshLayout == null) {//防止快速退出，callback回来后，空指针异常
                            return;
                        }

                        // Ended before parsing, so the pull indicator stops on every successful
                        // reply.
                        refreshLayout.finishRefresh();
                        String body = response.body();
                        Logger.json(body);

                        OrderBean bean = JsonUtils.fromJson(body, OrderBean.class);

                        if (bean != null && "ok".equals(bean.result)) {

                            // Cleared before the size check, so an ok reply with no orders also
                            // empties the list on screen.
                            orders.clear();
                            if (bean.rider_order_to_seller_list == null || bean.rider_order_to_seller_list.size() == 0) {

                                stateView.setViewState(MultiStateView.ViewState.EMPTY);
                                // Only the text is set; the icon and button stay as the view
                                // already had them.
                                stateView.setTextEmptyContent(getString(R.string.text_pickgoods_empty_prompt));

                            } else {

                                stateView.setViewState(MultiStateView.ViewState.CONTENT);
                                orders.addAll(bean.rider_order_to_seller_list);
                            }

                            // Runs on every ok reply, even with an empty list, whereas
                            // FragmentNewJob checks only non-empty lists.
                            OvertimeOrderManager.getInstance().checkOvertimeOrders(activity, orders);
                            // Slot 1 with the count: two orders post EventMsg(1, 2).
                            EventBus.getDefault().post(new EventMsg(1, orders.size()));
                            // The adapter is told at once, as the list has changed, and again 600
                            // ms after the state switch.
                            adapter.notifyDataSetChanged();
                            stateView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            }, 600);

                        } else {

                            // A null bean skips the login-error handler and only shows the empty
                            // view.
                            if (bean != null) {
                                new LoginErrorHandler(activity).handleError(bean.errorcode, bean.tips);
                            }
                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        if (refreshLayout == null) {//防止快速退出，callback回来后，空指针异常
                            return;
                        }

                        // A failure shows the message as a toast and the error state, whose reload
                        // button calls requestPickGoods again.
                        showToast(response.message());
                        stateView.setViewState(MultiStateView.ViewState.ERROR);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onVisibleRestored() {
        // Reloads every time the fragment becomes visible again.
        requestPickGoods();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_goods;
    }

    /**
     * Overrides the base choice with false; FragmentNewJob keeps the base default.
     */
    @Override
    protected boolean isLazyInit() {
        return false;
    }

    @Override
    protected void initData() {

        stateView.setOnErrorReloadListener(new MultiStateView.OnErrorReloadListener() {
            @Override
            public void onErrorReload() {
                requestPickGoods();
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestPickGoods();
            }
        });

        adapter.setOnItemClickListener(new SimpleItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    // Writes a one-based sequence number into the item before passing it on, so
                    // the third row carries "3". Any failure, such as a stale position, is printed
                    // and the click does nothing.
                    orders.get(position).no = String.valueOf(position + 1);
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    intent.putExtra("page_type_key", 1);
                    intent.putExtra("details_key", orders.get(position));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only an order change reloads the list; a cancel is left without any action here.
        adapter.setRefreshListener(new OrderActionListener() {
            @Override
            public void onOrderChanged(int orderId) {
                //刷新
                EventBus.getDefault().post(new EventMsg(-1, 0));
                requestPickGoods();
            }

            @Override
            public void onOrderCancelled() {

            }
        });
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        DebugLogger.log(separator);

        // Starts in the loading state until the first reply replaces it.
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        refreshLayout.setEnableLoadMore(false);

        adapter = new OrderListAdapter2(activity, orders);
        rvPickGoods.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL, R.drawable.shape_divider_transparent);
        itemDecoration.setSpacing(10);
        rvPickGoods.addItemDecoration(itemDecoration);

        rvPickGoods.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for string events only when attached to an activity.
        if (getActivity() != null) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(String message) {
        Logger.d("onMoonEvent_1" + message);
        // Only "0" is acted on; other strings, such as FragmentNewJob's location messages, are
        // ignored here.
        if ("0".equals(message)) {
            //刷新取货列表
            requestPickGoods();
        }
    }
}
