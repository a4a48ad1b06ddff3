/*
 * Binds per-date order counts from dt and total_orders, and adds an update-time line under the
 * last row only.
 */
package com.veltatec.jxfrider.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lingu.myutils.AppUtils;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.MestatisNewBean;
import com.veltatec.jxfrider.utils.DateUtil;

import java.util.List;

public class StatisticsAdapter extends BaseRecyclerAdapter<MestatisNewBean.MestaticNewItem.MestaticListBean> {
    private Activity activity;

    public StatisticsAdapter(Activity activity, List<MestatisNewBean.MestaticNewItem.MestaticListBean> datas) {

        super(datas);
        this.activity = activity;
    }

    @Override
    protected void bindItem(BaseRecyclerAdapter<MestatisNewBean.MestaticNewItem.MestaticListBean>.ItemHolder holder, int position) {
        final TextView updatetime = holder.getView(R.id.updatetime);

        // Only the last position shows the update line; for example, with 5 items only position 4
        // does. The time shown is the device time when that row is bound, not when the data was
        // fetched.
        if (data != null && data.size() != 0) {
            if (position == (data.size() - 1)) {
                updatetime.setVisibility(View.VISIBLE);
                updatetime.setText(activity.getResources().getString(R.string.statistics_updatetime) + "：" + DateUtil.getCurrentDateTime());
            }else{
                updatetime.setVisibility(View.GONE);
            }
            }else {
            updatetime.setVisibility(View.GONE);
        }

        // Null fields show as empty text.
        holder.setText(R.id.time, AppUtils.nullToEmpty(data.get(position).dt));
        holder.setText(R.id.count, AppUtils.nullToEmpty(data.get(position).total_orders));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mestatis_list_item;
    }
}
