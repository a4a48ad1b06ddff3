/*
 * Shows the user's messages in a list that can be refreshed and loaded a page at a time.
 * requestMessages posts "updown" set to loadMode and "sid" set to a cursor. The cursor is "0" on
 * refresh and the last item's dt0 on load-more. A successful refresh replaces the list and
 * switches loadMode to 1. A load-more merges without duplicates and detects when the server has
 * nothing new. Tapping a message marks it read locally and on the server, then opens its detail
 * screen.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.view.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.MessageAdapter;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.MessageBean;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.SimpleItemListener;
import com.veltatec.jxfrider.view.DividerItemDecoration;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity {
    /**
     * Backing list shared with messageAdapter. It is changed in place and followed by
     * notifyDataSetChanged so the adapter sees the same instance.
     */
    private List<MessageBean.MessageItemBean> messageList = new ArrayList<>();
    private MessageAdapter messageAdapter;
    //0 刷新，1 加载更多
    private int loadMode = 0;
    /**
     * The paging cursor sent as "sid". "0" asks for the list from the start.
     */
    private String lastMessageTime="0";

    /**
     * Set by the item click just before markAsRead, which sends it as "recordid".
     */
    private String selectedRecordId;//点击的指定消息ID
    @BindView(R.id.rv_his_order)
    RecyclerView rv_his_order;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.state_view)
    MultiStateView stateView;
    @BindView(R.id.top_view)
    View mTopView;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    /***
     * 获取消息列表数据
     */
    private void requestMessages() {
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        // Refresh, or load-more on an empty list, restarts paging and re-enables load-more in case
        // an earlier page ended with no more data.
        if(loadMode==0||messageList.isEmpty()){//刷新
            lastMessageTime="0";//从0开始请求
            refreshLayout.setNoMoreData(false);//设置加载更多可用
        }else{
            // Load-more continues after the last item listed; with an empty list it starts from "0".
            lastMessageTime = messageList.get(messageList.size()-1).dt0;//加载更多时取最后一条的时间戳
        }

        // Tagged with the activity, so the OkGo request can be looked up or cancelled by that tag.
        OkGo.<String>post(ApiConfig.BASE_URL+"base_user_message_list")
                .tag(this)
                .params(params.getParams())
                .params("updown",loadMode)
                .params("sid",lastMessageTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both the refresh and the load-more indicators are ended on every
                        // success, whichever one started the request.
                        refreshLayout.finishRefresh();//下拉刷新结束
                        refreshLayout.finishLoadMore();
                        String s = response.body();
                        Log.i("message", s);
                        try {
                            MessageBean allMessage = JsonUtils.fromJson(s, MessageBean.class);
                            // A body that parses to null, or a result other than "ok", shows the
                            // error state.
                            if (allMessage == null) {
                                stateView.setViewState(MultiStateView.ViewState.ERROR);
                            } else {
                                if ("ok".equals(allMessage.result)) {
                                    if (allMessage.messageList != null && allMessage.messageList.size() > 0) {
                                        if(loadMode==0){//刷新
                                            messageList.clear();
                                            // After the first non-empty page, loadMode becomes 1,
                                            // so a following request without an intervening
                                            // refresh continues from lastMessageTime.
                                            loadMode=1;//设置加载更多可用
                                            messageList.addAll(allMessage.messageList);
                                            lastMessageTime = messageList.get(messageList.size()-1).dt0;//时间戳存储
                                        }else{//加载更多
                                            List<MessageBean.MessageItemBean>addList=new ArrayList<>();
                                            addList.addAll(messageList);//原已有数据添加
                                            addList.addAll(allMessage.messageList);//新数据添加
                                            // LinkedHashSet keeps the order of first appearance
                                            // and drops repeats. What counts as a repeat depends
                                            // on MessageItemBean's equals and hashCode.
                                            Set<MessageBean.MessageItemBean> noCopyData = new LinkedHashSet<MessageBean.MessageItemBean>();// set集合性质，自动剔重
                                            noCopyData.addAll(addList);//set集合中进行过滤
                                            List<MessageBean.MessageItemBean>sourceList=new ArrayList<>(noCopyData);//转换为ArrayList
                                            messageList.clear();
                                            messageList.addAll(sourceList);//过滤后加载新数据
                                            // True when the merge added nothing, meaning every
                                            // returned item was already listed. For example, 10
                                            // shown and 5 returned, all duplicates: addList has
                                            // 15, the set keeps 10, and 15 - 5 = 10, so load-more
                                            // is closed. With 2 new items the set keeps 12 and
                                            // paging stays open.
                                            if(sourceList.size()==addList.size()-allMessage.messageList.size()){
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }

                                        }


                                        messageAdapter.notifyDataSetChanged();
                                        stateView.setViewState(MultiStateView.ViewState.CONTENT);
                                    } else {
                                        // An empty page on refresh shows the empty state. On
                                        // load-more it only closes further loading and keeps the
                                        // current list.
                                        if(loadMode==0){//刷新
                                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                                            stateView.setTextEmptyContent(getString(R.string.noMoreOrder));
                                            stateView.setTextEmptyBtn("");
                                        }else{
                                            refreshLayout.finishLoadMoreWithNoMoreData();//没有新数据
                                        }
                                    }

                                } else {
                                    stateView.setViewState(MultiStateView.ViewState.ERROR);
                                }
                            }
                        } catch (Exception e) {
                            stateView.setViewState(MultiStateView.ViewState.ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures show the message as a toast and switch to the
                        // error state, even when older items are still listed.
                        super.onError(response);
                        showToast(response.message());
                        stateView.setViewState(MultiStateView.ViewState.ERROR);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /***
     * 标记已读消息
     */
    private void markAsRead() {
        // Posts the clicked message's record id. The success callback ignores the reply, so the
        // local is_read change stands whatever the server says.
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        OkGo.<String>post(ApiConfig.BASE_URL+"base_user_message_read")
                .tag(this)
                .params(params.getParams())
                .params("recordid",selectedRecordId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }
                });
    }

    @Override
    protected void initData() {
        // The adapter gets the same list instance that requestMessages fills.
        messageAdapter = new MessageAdapter(rv_his_order, messageList);
        rv_his_order.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        itemDecoration.setSpacing(15.0F);//底部分割线长度
        rv_his_order.addItemDecoration(itemDecoration);
        rv_his_order.setAdapter(messageAdapter);

        // The loading state shows until the first response replaces it with content, empty or
        // error.
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        requestMessages();
    }

    @Override
    public void initListener() {
        refreshLayout.setEnableLoadMore(true);//设置上拉可用
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page.
                loadMode=0;
                requestMessages();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pull-up asks for the page after the last listed item.
                loadMode=1;
                requestMessages();
            }
        });
        //重试按钮监听
        stateView.setOnErrorReloadListener(new MultiStateView.OnErrorReloadListener() {
            @Override
            public void onErrorReload() {
                // Retry from the error view restarts paging from the start.
                loadMode=0;
                requestMessages();
            }
        });
        //条目点击监听
        messageAdapter.setOnItemClickListener(new SimpleItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                super.onItemClick(itemView, position);
                selectedRecordId=messageList.get(position).recordid;
                // The item is marked read on the client before the server call. Its state is kept
                // even if that call fails.
                messageList.get(position).is_read="1";
                messageAdapter.notifyDataSetChanged();//本地更新
                markAsRead();//标记消息已读取
                //进入消息详情
                Intent intent=new Intent(activity, MessageDetailActivity.class);
                // The detail screen receives the tapped item itself as the "info" extra.
                intent.putExtra("info",messageList.get(position));
                startActivity(intent);

            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        DebugLogger.log(separator);
        // Shows a loading dialog while the screen opens.
        showDialog(getString(R.string.jiazaihistory));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
