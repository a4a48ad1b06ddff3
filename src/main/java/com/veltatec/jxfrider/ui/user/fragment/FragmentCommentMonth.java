/*
 * Shows a rider's average score, comment count and a paged list of comments. The list is limited
 * to the current month when rangeType is 0 and unlimited otherwise. initViews sets up the list,
 * computes the month's start and end times for rangeType 0, then calls loadUserInfo. That
 * request's onFinish chains into loadComments, so the header and the list load in that order.
 * loadComments uses loadMode and the dt0 of the bottom comment as a cursor, and merges each reply
 * into the comments list the adapter shows. Pull-to-refresh and the error reload go back through
 * loadUserInfo, while load-more calls loadComments alone.
 */
package com.veltatec.jxfrider.ui.user.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lingu.myutils.AppUtils;
import com.lingu.myutils.DateUtils;
import com.lingu.myutils.NumberUtils;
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
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.CommentBean;
import com.veltatec.jxfrider.bean.HttpUser;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.view.DividerItemDecoration;
import com.veltatec.jxfrider.view.RatingStarView;

import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentCommentMonth extends BaseFragment {

    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_top_score_value)
    TextView mTextTopScoreValue;
    @BindView(R.id.rsv_score)
    RatingStarView rsvScore;
    @BindView(R.id.text_comment_num)
    TextView mTextCommentNum;
    private CommentAdapter adapter;
    /**
     * Comments in display order, handed to the adapter at creation. Its last entry's dt0 is the
     * load-more cursor.
     */
    private List<CommentBean.CommentData> comments = new ArrayList<>();
    /**
     * Set only through newInstance. 0 sends the month bounds as dt1 and dt2; any other value sends
     * both empty.
     */
    public int rangeType = 0; // 0：本月 1：全部
    private String startDate;  //月初 ** :**:00
    private String endDate;  //当前时间 ** :**:00
    /**
     * 0 requests the first page, 1 the next one. It turns 1 after a page adds entries and goes
     * back to 0 on pull-to-refresh and error reload.
     */
    private int loadMode = 0; // 0:下啦刷新 1 ：上拉加载

    public static FragmentCommentMonth newInstance(int rangeType) {
        FragmentCommentMonth fragment = new FragmentCommentMonth();
        fragment.rangeType = rangeType;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_month;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        DebugLogger.log(separator);
        stateView.setViewState(MultiStateView.ViewState.LOADING);  //默认加载 状态
        mRvComment.setNestedScrollingEnabled(false);
        adapter = new CommentAdapter(activity, comments);
        mRvComment.setLayoutManager(new LinearLayoutManager(activity));
        mRvComment.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        mRvComment.setAdapter(adapter);

        //设置本月初，和当前时间
        if (rangeType == 0){  //本月
            Calendar calendar = Calendar.getInstance();
            int yearValue = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so January reads 0 and becomes 1 here.
            int monValue = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            startDate = yearValue + "-" + monValue + "-01 00:00:00"; //本月初
            // No field is zero-padded and seconds are fixed at 00, so 9:05 in the morning gives
            // 9:5:00.
            endDate = yearValue + "-" + monValue + "-" + day + " " +hour + ":" + minute + ":00";
            Log.i("devuser","initView: "+startDate+"------"+endDate);
        }

        // The comment list is fetched only after this user request ends, from its onFinish
        // callback.
        loadUserInfo();//加载用户信息
    }

    private void loadComments() {
        // With loadMode 1, comments must hold at least one entry, because the cursor is read from
        // its last element.
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        if (rangeType == 0){
            // A refresh reaches up to now, so comments made since the page opened come too.
            if (loadMode == 0) {
                endDate = DateUtils.format(System.currentTimeMillis(), "yyyy-M-d H:m:00");
            }
            params.addParams("dt1", startDate);
            params.addParams("dt2", endDate);
        }else{  //全部
            // The all-time range sends both date bounds as empty strings.
            params.addParams("dt1","");
            params.addParams("dt2","");
        }
        String lastDt;
        // A refresh sends sid "0" and allows load-more again. A load-more sends the bottom row's
        // dt0, for example "1050".
        if (loadMode == 0) {
            lastDt = "0";
            refreshLayout.setNoMoreData(false);
        } else {
            lastDt = comments.get(comments.size() - 1).dt0;
        }
        OkGo.<String>post(ApiConfig.BASE_URL + "rider_evaluate_list")
                .tag(this)
                .params(params)
                .params("updown", loadMode)
                .params("sid", lastDt) //刷新上次的数据id
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                        // A failed first page swaps in the error view. A failed load-more keeps
                        // the list, and only the load-more indicator is closed as failed.
                        if (loadMode == 0) {
                            stateView.setViewState(MultiStateView.ViewState.ERROR);
                        }
                        if (loadMode == 0) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        refreshLayout.finishRefresh();  //关闭刷新
                        refreshLayout.finishLoadMore(); //关闭加载

                        if (loadMode == 0) {
                            refreshLayout.setNoMoreData(false);
                        }

                        CommentBean bean = JsonUtils.fromJson(response.body(), CommentBean.class);
                        // A body that does not parse shows the empty view, in either mode.
                        if (bean == null) {
                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                            return;
                        }
                        if ("ok".equals(bean.result)) {
                            if (bean.commentDatas != null && bean.commentDatas.size() > 0) {
                                refreshLayout.setEnableLoadMore(true);
                                stateView.setViewState(MultiStateView.ViewState.CONTENT);
                                // Old entries are cleared only when the refresh reply has entries.
                                // An empty refresh leaves them in the list behind the empty view.
                                if (loadMode == 0) {  //clear old data
                                    comments.clear();
                                }

                                List<CommentBean.CommentData> tmpDatas = new ArrayList<>();  //重载后数据
                                for (int i = 0; i < bean.commentDatas.size(); i++) {
                                    // Entries whose dt0 equals the cursor are dropped. If the
                                    // bottom row is "1050" and the page returns "1050", "1040",
                                    // "1030", only the last two are added.
                                    if (!lastDt.equals(bean.commentDatas.get(i).dt0)) {
                                        tmpDatas.add(bean.commentDatas.get(i));
                                    }
                                }

                                // Nothing new remains after filtering, so load-more is closed as
                                // exhausted and loadMode stays unchanged.
                                if (tmpDatas.size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    return;
                                }
                                // The next request continues from the new bottom row.
                                loadMode = 1; // 是否可以上拉加载
                                comments.addAll(tmpDatas);
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            } else {  //空页面
                                // An empty first page shows the no-comment message and disables
                                // load-more. An empty later page only marks the list as exhausted.
                                if (loadMode == 0) {  //刷新
                                    stateView.setViewState(MultiStateView.ViewState.EMPTY);
                                    stateView.setTextEmptyContent(getString(R.string.no_comment));
                                    refreshLayout.setEnableLoadMore(false);
                                } else {  //加载
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // When the server refuses, its tips text is shown. Only a first-page
                            // refusal replaces the list with the error view.
                            showToast(bean.tips); //提示错误信息
                            if (loadMode == 0) {
                                stateView.setViewState(MultiStateView.ViewState.ERROR);
                            }
                        }
                    }
                });
    }

    //加载个人消息
    private void loadUserInfo() {
        // Fetches the header figures. Whatever the outcome, onFinish then starts loadComments, so
        // every call here also reloads the list with the current loadMode.
        DebugLogger.log(separator);
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        OkGo.<String>post(ApiConfig.BASE_URL + "base_user_view")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        loadComments(); //加载评论信息
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        HttpUser bean = JsonUtils.fromJson(response.body(), HttpUser.class);
                        // An unparsable reply leaves the header as it was.
                        if (bean == null) {
                            return;
                        }

                        if ("ok".equals(bean.result)) {
                            // The average score feeds the stars as a float and the score label as
                            // text.
                            float score = NumberUtils.toFloat(bean.rider_evaluate_average_score);
                            rsvScore.setRating(score);
                            mTextTopScoreValue.setText(AppUtils.orDefault(bean.rider_evaluate_average_score, "0"));
                            // The comment count is filled into the user_comment_num format string.
                            mTextCommentNum.setText(getString(R.string.user_comment_num, bean.rider_evaluate_count));
                        }
                    }
                });
    }

    //初始化数据
    @Override
    protected void initData() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {  //下啦刷新
                // After 500 ms it resets to the first page and reloads both header and list.
                // loadMode is set only when the delayed task runs.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMode = 0;
                        loadUserInfo();
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) { //上拉加载
                // After 500 ms it requests the next page of comments only. The header is not
                // reloaded.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMode = 1;
                        loadComments();
                    }
                }, 500);
            }
        });

        stateView.setOnErrorReloadListener(new MultiStateView.OnErrorReloadListener() {
            @Override
            public void onErrorReload() {
                // It behaves like a refresh without the delay, reloading both the header and the
                // first page.
                loadMode = 0;
                loadUserInfo();
            }
        });
    }
}
