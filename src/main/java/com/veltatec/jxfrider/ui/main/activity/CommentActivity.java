/*
 * Shows the rider's received comments in a list with pull-to-refresh and load-more. Both gestures,
 * and the reload action of the error state, set refreshMode and call loadComments, which posts to
 * rider_evaluate_list with a cursor taken from the last loaded item. The response callbacks read
 * refreshMode again to choose between replacing and appending to commentList, which the adapter
 * shares. They also choose which state the MultiStateView shows: loading at start, then content,
 * empty or error.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.TextView;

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
import com.veltatec.jxfrider.adapter.CommentAdapter;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.CommentBean;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.view.DividerItemDecoration;
import com.veltatec.jxfrider.view.RatingStarView;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View mTopView;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.state_view)
    MultiStateView stateView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_top_score_value)
    TextView mTextTopScoreValue;
    @BindView(R.id.rsv_score)
    RatingStarView rsvScore;
    @BindView(R.id.text_comment_num)
    TextView mTextCommentNum;
    private CommentAdapter commentAdapter;
    /**
     * Same list object passed to CommentAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CommentBean.CommentData> commentList = new ArrayList<>();

    // 0：刷新，1：加载更多
    private int refreshMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {
        loadComments();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(mTopView)
                .init();
        ImmersionBar.with(this).init();
    }

    @Override
    public void initListener() {
        // Both listeners wait 500 ms on the refresh layout's message queue, then set the mode
        // inside the delayed task just before the request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CommentActivity.this.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshMode = 0;
                        loadComments();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                CommentActivity.this.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshMode = 1;
                        loadComments();
                    }
                }, 500);
            }
        });

        // Reloading from the error state always starts over from the first page.
        stateView.setOnErrorReloadListener(new MultiStateView.OnErrorReloadListener() {
            @Override
            public void onErrorReload() {
                refreshMode = 0;
                loadComments();
            }
        });
    }

    @Override
    protected void initViews() {
        DebugLogger.init(separator);
        showDialog(getString(R.string.title_comment));
        // Stays in the loading state until the first response sets content, empty or error.
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        mRvComment.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(activity, commentList);
        mRvComment.setLayoutManager(new LinearLayoutManager(activity));
        mRvComment.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        mRvComment.setAdapter(commentAdapter);
    }

    private void loadComments() {
        MyHttpParams httpParams = new MyHttpParams();
        httpParams.addUserKey();
        // Refresh sends cursor "0". Load-more sends the dt0 of the last loaded item, or "0" while
        // the list is empty. For example, if the last item has dt0 "120", sid is "120".
        String lastSid = refreshMode == 0 || commentList.isEmpty() ? "0" : commentList.get(commentList.size() - 1).dt0;

        // updown carries the mode (0 refresh, 1 load more) and sid the cursor computed above.
        OkGo.<String>post(ApiConfig.BASE_URL + "rider_evaluate_list")
                .tag(this)
                .params(httpParams.getParams())
                .params("updown", refreshMode)
                .params("sid", lastSid)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                        // A failed load-more keeps the comments shown.
                        if (refreshMode == 0)
                            stateView.setViewState(MultiStateView.ViewState.ERROR);
                        // Each failure ends the matching gesture with a failed status so its
                        // indicator stops.
                        if (refreshMode == 0)
                            refreshLayout.finishRefresh(false);
                        else
                            refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both indicators are finished whatever the mode; a refresh then clears
                        // any earlier no-more-data flag so load-more works again.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        String json = response.body();
                        if (refreshMode == 0)
                            refreshLayout.setNoMoreData(false);
                        CommentBean commentBean = JsonUtils.fromJson(json, CommentBean.class);
                        // A body that cannot be parsed shows the empty state in either mode.
                        if (commentBean == null) {
                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                            return;
                        }
                        if ("ok".equals(commentBean.result)) {
                            if (commentBean.commentDatas == null || commentBean.commentDatas.size() <= 0) {
                                // An empty page means no comments at all on refresh, but the end
                                // of the list on load-more, which disables further loading.
                                if (refreshMode == 0) {
                                    stateView.setViewState(MultiStateView.ViewState.EMPTY);
                                    stateView.setTextEmptyContent(getString(R.string.text_no_commen));
                                } else
                                    refreshLayout.finishLoadMoreWithNoMoreData();

                            } else {
                                stateView.setViewState(MultiStateView.ViewState.CONTENT);
                                if (refreshMode == 0) {
                                    // Refresh replaces the list; load-more appends to it.
                                    commentList.clear();
                                }
                                // 跳过与上一页最后一条相同的数据
                                List<CommentBean.CommentData> dataList = new ArrayList<>();
                                // Example: with lastSid "120" and a page whose dt0 values are
                                // "120", "119", "118", the first item is dropped and two are
                                // appended. On refresh lastSid is "0", so only items whose dt0 is
                                // "0" are skipped.
                                for (int i = 0; i < commentBean.commentDatas.size(); i++) {
                                    if (!lastSid.equals(commentBean.commentDatas.get(i).dt0)) {
                                        dataList.add(commentBean.commentDatas.get(i));
                                    }
                                }
                                commentList.addAll(dataList);
                                commentAdapter.notifyDataSetChanged();
                                // The count is the size of the loaded list, so it grows as pages
                                // are appended, for example "25 条评价" after 25 comments are loaded.
                                mTextCommentNum.setText(commentList.size() + " 条评价");
                            }

                        } else {
                            // A non-ok result shows the server tips, and only a refresh switches
                            // to the error state, so a failed load-more keeps the list on screen.
                            showToast(commentBean.tips);
                            if (refreshMode == 0) {
                                stateView.setViewState(MultiStateView.ViewState.ERROR);
                            }
                        }
                    }

                });
    }
}
