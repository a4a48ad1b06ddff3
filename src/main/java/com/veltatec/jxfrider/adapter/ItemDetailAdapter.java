/*
 * Binds one goods row of an order's item list from a single string split on "*". Field 1 is the
 * name, field 2 the quantity, field 3 the unit price, and every field from index 4 on is a
 * specification value. The shown price is quantity times unit price, rounded half-up to two
 * places. Specs are joined with "/", and their view is hidden when there are none. Any exception,
 * such as fewer than four fields, is only printed.
 */
package com.veltatec.jxfrider.adapter;

import android.content.Context;
import android.view.View;

import com.lingu.myutils.NumberUtils;
import android.text.TextUtils;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseListAdapter;
import com.veltatec.jxfrider.utils.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ItemDetailAdapter extends BaseListAdapter<String> {

    public ItemDetailAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_goods_detail);
    }

    @Override
    protected void convert(ViewHolder holder, String item) {
        // Field 0 is never read; for example "a*Apple*2*3.5*Large*Red" gives the name Apple, "x2",
        // "¥7.0" and the spec "Large/Red".
        String[] params = item.split("\\*");
        try {
            holder.setText(R.id.tv_name, params[1]);
            holder.setText(R.id.tv_num, "x" + params[2]);
            int number = NumberUtils.parseInt(params[2]);
            double itemPrice = NumberUtils.parseDouble(params[3]);
            double total = number * itemPrice;

            // doubleValue drops trailing zeros, so a total of 7.00 is shown as "¥7.0", not
            // "¥7.00".
            holder.setText(R.id.tv_price, "¥" + new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

            String type = "";

            //包含规格
            for (int m = 4; m < params.length; m++) {
                type += params[m] + "/";
            }
            if (type.length() > 0) {
                // Removes the "/" that the loop leaves after the last spec value.
                type = type.substring(0, type.length() - 1);
            }

            if (TextUtils.isEmpty(type)) {
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_type, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
