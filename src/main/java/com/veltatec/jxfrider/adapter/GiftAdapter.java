/*
 * Binds gift and purchase rows from BuyInfoBean into the gift_item layout, choosing the icon, the
 * title and the subtitle by the bean's type.
 */
package com.veltatec.jxfrider.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lingu.myutils.NumberUtils;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseListAdapter;
import com.veltatec.jxfrider.bean.BuyInfoBean;
import com.veltatec.jxfrider.utils.ViewHolder;

import java.util.List;

public class GiftAdapter extends BaseListAdapter<BuyInfoBean> {
    public GiftAdapter(Context context, List<BuyInfoBean> list){
        super(context,list,R.layout.gift_item);
    }

    @Override
    protected void convert(ViewHolder holder, BuyInfoBean buyInfo) {
        ImageView imageView = (ImageView) holder.getView(R.id.car_shudaohong);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView subTitle = (TextView) holder.getView(R.id.subTitle);
        // Type 0 is a free gift: the subtitle is the give_free_gift string with gift_name
        // appended. Any other type is a purchase. There, a gift_free_count that parses above 1
        // adds a quantity, so "3" gives "name x3", and a count of 1 or less shows the name alone.
        if(buyInfo.type == 0){
            imageView.setImageResource(R.drawable.ic_give_gift);
            title.setText(context.getResources().getString(R.string.gift));
            subTitle.setText(context.getResources().getString(R.string.give_free_gift)+buyInfo.gift_name);
        }else{
            imageView.setImageResource(R.drawable.ic_give_withrew);
            title.setText(context.getResources().getString(R.string.buy));
            if(NumberUtils.parseInt(buyInfo.gift_free_count)>1){
                subTitle.setText(buyInfo.gift_name+" x"+buyInfo.gift_free_count);
            }else{
                subTitle.setText(buyInfo.gift_name);
            }
        }
    }
}
