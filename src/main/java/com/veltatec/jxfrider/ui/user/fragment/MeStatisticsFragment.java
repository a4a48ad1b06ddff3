/*
 * Fetches a rider's order summary for one period from rider2_orders_summary_list and shows it as
 * five figures and, for some periods, a list of orders. newInstance fixes the period in type.
 * initViews wires the RecyclerView to the shared orderList. loadData sets visibility for the
 * period, posts the request and, on success, fills the figures, refills orderList and notifies the
 * adapter. Views come from the companion binding and become null after unbind, so the success
 * callback checks for that before touching them.
 */
package com.veltatec.jxfrider.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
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
import com.veltatec.jxfrider.adapter.StatisticsAdapter;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.MestatisNewBean;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.JsonUtils;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>这个类是:</p>
 * 	个人统计或站点统计的fragment
 *
 */
public class MeStatisticsFragment extends BaseFragment{

	/**	当日和本月的orderlist数据	 */
	private final List<MestatisNewBean.MestaticNewItem.MestaticListBean> orderList = new ArrayList<>();
	/**	adapter	 */
	private StatisticsAdapter adapter;

	/**	0是当日，1是本月	 */
	public int type = 0;
	/**
	 * txt_title is hidden for type 0 and shown for every other type in initViews.
	 */
	@BindView(R.id.txt_title)
	TextView txt_title;					//订单，超时单，按时未送达
	@BindView(R.id.text_order)
	TextView text_order;				//当日或本月的
	@BindView(R.id.text_count)
	TextView text_count;				//当日或本月的，超时单
	@BindView(R.id.text_On_time)
	TextView text_On_time;				//当日或本月的，按时送达率
	@BindView(R.id.text_distance)
	TextView text_distance;				//当日或本月的总行驶里程
	@BindView(R.id.text_minutes)
	TextView text_minutes;				//当日或本月的平均准时送达分钟数
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.layout_no_data)
	RelativeLayout layout_no_data;
	@BindView(R.id.title_txt)
	TextView title_txt;					//订单 超时单 按时送达率 总行程 平均准时送达

	/**
	 * The period is stored only in the public type field, not in the fragment arguments; loadData
	 * turns type 0 into dt_type 1, type 1 into 2 and type 2 into 3.
	 */
	public static MeStatisticsFragment newInstance(int type) {
		MeStatisticsFragment fragment = new MeStatisticsFragment();
		fragment.type = type;
		return fragment;
	}

	private void loadData(){
		MyHttpParams params = new MyHttpParams();
		params.addUserKey();
		// Type 0 hides the title row, the no-data view and the list, so only the summary figures
		// show; types 1 and 2 show the title row and the list. Any other type adds no dt_type and
		// leaves visibility unchanged.
		if (type == 0){
			params.addParams("dt_type","1");
			title_txt.setVisibility(View.GONE);
			layout_no_data.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.GONE);
		}else if (type == 1){
			params.addParams("dt_type","2");
			title_txt.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}else if (type == 2){
			params.addParams("dt_type","3");
			title_txt.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}
		OkGo.<String>post(ApiConfig.BASE_URL + "rider2_orders_summary_list")// 请求方式和请求url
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
						MestatisNewBean bean = JsonUtils.fromJson(response.body(), MestatisNewBean.class);
						// "ok".equals also sends a null result to the else branch, where the
						// server's tips text is shown as a toast.
						if ("ok".equals(bean.result)){
							orderList.clear();
							// Views are null once the binding is unbound, so a response that
							// arrives after that stops here; orderList has already been cleared at
							// this point.
							if (text_order == null) return;
							if (bean.rider2_orders_summary_list.orders_summary != null){
								text_order.setText(AppUtils.orDefault(bean.rider2_orders_summary_list.orders_summary.total_orders, "0"));
								text_count.setText(AppUtils.orDefault(bean.rider2_orders_summary_list.orders_summary.total_orders_timeout, "0"));
								text_On_time.setText(AppUtils.orDefault(bean.rider2_orders_summary_list.orders_summary.rate_intime, "0"));
								text_distance.setText(AppUtils.orDefault(bean.rider2_orders_summary_list.orders_summary.total_distance, "0"));
								// A missing average-minute value shows as empty text, while the
								// other four figures fall back to "0".
								text_minutes.setText(AppUtils.orDefault(bean.rider2_orders_summary_list.orders_summary.avg_minute, ""));
							}
							// The list is refilled in place because the adapter holds this same
							// list object; notifyDataSetChanged then redraws it.
							if (bean.rider2_orders_summary_list.orders_list != null && bean.rider2_orders_summary_list.orders_list.size() != 0){
								orderList.addAll(bean.rider2_orders_summary_list.orders_list);
								layout_no_data.setVisibility(View.GONE);
								adapter.notifyDataSetChanged();
							}else {
								// With no orders, type 0 keeps the no-data view hidden because its
								// list is never shown, while types 1 and 2 show it.
								if (type == 0){
									layout_no_data.setVisibility(View.GONE);
								}else {
									layout_no_data.setVisibility(View.VISIBLE);
								}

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
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setFocusable(false);
		// The adapter is built over orderList here, so loadData's success callback needs initViews
		// to have run first; otherwise adapter is still null.
		adapter = new StatisticsAdapter(activity, orderList);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		mRecyclerView.setAdapter(adapter);
		if (type == 0){
			txt_title.setVisibility(View.GONE);
		}else {
			txt_title.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_statistic_layout;
	}

}
