/*
 * Loads the rider ranking for a day or month period from rider2_ranking_list and shows it as a
 * list, together with the rider's own rank and count of done orders. initViews reads the rider's
 * name and avatar from the host activity's intent and attaches an adapter over the shared
 * rankingList. loadData posts the request and, on success, replaces rankingList's contents and
 * notifies the adapter. Views come from the companion binding.
 */
package com.veltatec.jxfrider.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lingu.myutils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.SiteRankingAdapter;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.SiteRankingBean;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.ImageLoader;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.view.CircleImageView;
import com.veltatec.jxfrider.view.DividerItemDecoration;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>这个类是:</p>
 * 	排行榜的fragment
 *
 */
public class SiteRankingFragment extends BaseFragment{


    /**
     * This list is shared with SiteRankingAdapter; onSuccess changes its contents in place rather
     * than replacing the object, so the adapter keeps seeing the same list.
     */
    private List<SiteRankingBean.SiteRankingData.RankingData> rankingList = new ArrayList<>();
    private SiteRankingAdapter adapter;

    /**	0是日榜，1是月榜	*/
    public int type = 0;
    @BindView(R.id.text_order)
    TextView text_order;				//当日或本月的
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.text_ranking)
    TextView text_ranking;
    @BindView(R.id.iv_item_head)
    CircleImageView iv_item_head;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.layout_no_data)
    RelativeLayout layout_no_data;
    /**
     * all_layout_ranking holds the rider's own rank row; it is shown only when the response
     * carries my_ranking.
     */
    @BindView(R.id.all_layout_ranking)
    LinearLayout all_layout_ranking;


    /**
     * type is kept only in the public field; loadData maps 0 to dt_type 1 and every other value to
     * dt_type 2.
     */
    public static SiteRankingFragment newInstance(int type) {
        SiteRankingFragment fragment = new SiteRankingFragment();
        fragment.type = type;
        return fragment;
    }

    private void loadData(){
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        if (type == 0){
            params.addParams("dt_type","1");
        }else {
            params.addParams("dt_type","2");
        }
        OkGo.<String>post(ApiConfig.BASE_URL + "rider2_ranking_list")// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .params(params)
                .execute(new StringCallback(){
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        SiteRankingBean bean = JsonUtils.fromJson(response.body(), SiteRankingBean.class);
                        // "ok".equals keeps a null result on the else branch, where the server's
                        // tips text is shown as a toast.
                        if ("ok".equals(bean.result)){
                            // An empty or missing list shows the no-data view and leaves
                            // rankingList, the adapter and the own-rank row as they were after any
                            // earlier load.
                            if (bean.rider2_ranking_list.ranking_list != null && bean.rider2_ranking_list.ranking_list.size() > 0){
                                layout_no_data.setVisibility(View.GONE);
                                rankingList.clear();
                                // rankingList was cleared just above, so after the addAll below it
                                // holds exactly this response's entries, in server order.
                                List<SiteRankingBean.SiteRankingData.RankingData> list = new ArrayList<>(bean.rider2_ranking_list.ranking_list);
                                if (bean.rider2_ranking_list.my_ranking != null) {
                                    all_layout_ranking.setVisibility(View.VISIBLE);
                                    // rownum and done fall back to "--" when absent; for example,
                                    // a null rownum shows "--" as the rank.
                                    text_ranking.setText(AppUtils.orDefault(bean.rider2_ranking_list.my_ranking.rownum,"--"));
                                    text_order.setText(AppUtils.orDefault(bean.rider2_ranking_list.my_ranking.done,"--"));
                                }else {
                                    all_layout_ranking.setVisibility(View.GONE);
                                }
                                rankingList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }else {
                                layout_no_data.setVisibility(View.VISIBLE);
                            }
                        }else {
                            showToast(bean.tips);
                        }
                    }
                });
    }
    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        DebugLogger.log(separator);
        // The name and avatar come from extras on the host activity's intent, not from the ranking
        // response; a missing name shows "--".
        String avatarUrl = getActivity().getIntent().getStringExtra("avatarUrl");
        String ridername = getActivity().getIntent().getStringExtra("ridername");
        txt_name.setText(AppUtils.orDefault(ridername, "--"));
        // ImageLoader is given R.mipmap.ic_default_avatar along with the URL, which is null when
        // the extra is absent.
        ImageLoader.load(activity, avatarUrl, iv_item_head, R.mipmap.ic_default_avatar);
        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setFocusable(false);
        // The adapter is created here, so loadData's success callback depends on initViews having
        // run first.
        adapter = new SiteRankingAdapter(activity, rankingList);
        mRvComment.setLayoutManager(new LinearLayoutManager(activity));
        mRvComment.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        mRvComment.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_ranking_layout;
    }

}
