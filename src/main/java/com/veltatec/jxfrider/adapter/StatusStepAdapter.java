/*
 * Draws a fixed four-step order progress strip as a list, one row per step, labelled from four
 * string resources. The constructor turns the numeric order state into the index of the reached
 * step: 31 → 0, 40 → 1, 50 → 2, 60 or above → 3, anything else → −1, meaning no step is reached.
 * convert colours steps up to that index yellow and later ones grey, and prints each step's time
 * from its data string.
 */
package com.veltatec.jxfrider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lingu.myutils.NumberUtils;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseListAdapter;
import com.veltatec.jxfrider.utils.DateUtil;
import com.veltatec.jxfrider.utils.ViewHolder;

import java.util.List;

public class StatusStepAdapter extends BaseListAdapter<String> {

    private final String[] labels;
    /**
     * −1 means no step is reached, and every step draws grey.
     */
    private int selectedIndex = -1;
    private final Context context2;

    public StatusStepAdapter(Context context, List<String> data, String orderState) {
        super(context, data, R.layout.step_order_status);
        this.context2 = context;
        labels = new String[]{
                context.getResources().getString(R.string.str_confim_receipt) ,
                context.getResources().getString(R.string.goods_pickup_order) ,
                context.getResources().getString(R.string.dispatching_order_str) ,
                context.getResources().getString(R.string.goods_delivered)};
        // Only the listed values count. For example, "45" is not 31, 40 or 50 and is below 60, so
        // it gives −1 and everything is grey.
        int state = NumberUtils.parseInt(orderState);
        if (state == 31) {
            selectedIndex = 0;
        } else if (state == 40) {
            selectedIndex = 1;
        } else if (state == 50) {
            selectedIndex = 2;
        } else if (state >= 60) {
            selectedIndex = 3;
        } else {
            selectedIndex = -1;
        }
    }

    @Override
    public int getCount() {
        // Fixed at four to match labels, whatever the size of data.
        return 4;
    }

    @Override
    protected void convert(ViewHolder holder, String item) {
        View leftLine = holder.getView(R.id.v_left_line);
        View rightLine = holder.getView(R.id.v_right_line);

        View bar1 = holder.getView(R.id.v_bar1);
        View bar2 = holder.getView(R.id.v_bar2);
        View bar3 = holder.getView(R.id.v_bar3);
        View bar4 = holder.getView(R.id.v_bar4);
        TextView tvLabel = (TextView) holder.getView(R.id.tv_label);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        leftLine.setVisibility(View.VISIBLE);
        rightLine.setVisibility(View.VISIBLE);
        // The first step has no left connector and the last has no right one.
        if (holder.getPosition() == 0) {
            leftLine.setVisibility(View.GONE);
        }

        if (holder.getPosition() == 3) {
            rightLine.setVisibility(View.GONE);
        }
        tvLabel.setText(labels[holder.getPosition()]);
        /**默认样式**/
        tvLabel.setBackgroundResource(R.drawable.circle_yellow);
        tvLabel.setTextColor(ContextCompat.getColor(context2, R.color.white));

        if (selectedIndex != -1) {
            /**将来时**/
            if (holder.getPosition() > selectedIndex) {
                /**未经过的进度条加灰色**/
                bar1.setBackgroundResource(R.drawable.bar_gray);
                bar2.setBackgroundResource(R.drawable.bar_gray);
                bar3.setBackgroundResource(R.drawable.bar_gray);
                bar4.setBackgroundResource(R.drawable.bar_gray);

                tvLabel.setBackgroundResource(R.drawable.circle_gray);
                /**灰色**/
                tvLabel.setTextColor(ContextCompat.getColor(context2, R.color.gray_aa));
                tvTime.setTextColor(ContextCompat.getColor(context2, R.color.gray_aa));
                if (holder.getPosition() == selectedIndex + 1) {
                    bar1.setBackgroundResource(R.drawable.bar_yellow);
                    bar2.setBackgroundResource(R.drawable.bar_yellow);
                }
            } else {
                // The reached step and every step before it get all four bars yellow and white
                // text.
                bar1.setBackgroundResource(R.drawable.bar_yellow);
                bar2.setBackgroundResource(R.drawable.bar_yellow);
                bar3.setBackgroundResource(R.drawable.bar_yellow);
                bar4.setBackgroundResource(R.drawable.bar_yellow);

                tvLabel.setBackgroundResource(R.drawable.circle_yellow);
                tvLabel.setTextColor(ContextCompat.getColor(context2, R.color.white));
                tvTime.setTextColor(ContextCompat.getColor(context2, R.color.white));
            }
        } else {
            // With no reached step, all four steps are grey.
            bar1.setBackgroundResource(R.drawable.bar_gray);
            bar2.setBackgroundResource(R.drawable.bar_gray);
            bar3.setBackgroundResource(R.drawable.bar_gray);
            bar4.setBackgroundResource(R.drawable.bar_gray);

            tvLabel.setBackgroundResource(R.drawable.circle_gray);
            tvLabel.setTextColor(ContextCompat.getColor(context2, R.color.gray_aa));
            tvTime.setTextColor(ContextCompat.getColor(context2, R.color.gray_aa));
        }

        // "0" means no time is recorded and shows "--". Otherwise the value is read as Unix
        // seconds and shown as HH:mm.
        if ("0".equals(item)) {
            tvTime.setText("--");
        } else {
            String time = DateUtil.formatHourMinute(NumberUtils.parseLong(item) * 1000);
            tvTime.setText(time);
        }
    }
}
