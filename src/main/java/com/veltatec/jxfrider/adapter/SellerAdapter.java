/*
 * Binds order rows in a seller-focused list: order number, a state badge, the seller's image,
 * name, address and add time, and the call button's background. The badge has two looks, one for
 * states 100 and 120 and the other for every other parsed value. The type given at construction
 * picks the call button background for every row.
 */
package com.veltatec.jxfrider.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lingu.myutils.AppUtils;
import com.lingu.myutils.NumberUtils;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.utils.ImageLoader;

import java.util.List;

public class SellerAdapter extends BaseRecyclerAdapter<OrderBean.OrderList> {

    private final Activity activity;
    /**
     * 0 gives btn_call the left-button shape; any other value gives the right-button selector.
     */
    private final int type;

    public SellerAdapter(Activity context, final List<OrderBean.OrderList> list, int type){
        super(list);
        this.activity = context;
        this.type = type;
    }

    @Override
    protected void bindItem(BaseRecyclerAdapter<OrderBean.OrderList>.ItemHolder holder, int position) {
        holder.setText(R.id.order_num, AppUtils.nullToEmpty(data.get(position).ordersn));
        TextView orderstate = (TextView) holder.getView(R.id.order_state);
        // orderstate1 is parsed to an int so it can be compared with 100 and 120. For example,
        // "120" lands in the second branch, with the notake text, the color_rider6 color and
        // shape_order_state2.
        int orderState = NumberUtils.parseInt(data.get(position).orderstate1);
        orderstate.setText(AppUtils.nullToEmpty(data.get(position).orderstate));
        if (orderState!=100&&orderState!=120) {
            orderstate.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
            orderstate.setBackgroundResource(R.drawable.shape_order_state);
            orderstate.setText(activity.getResources().getString(R.string.rider_take_order));
        } else {
            orderstate.setTextColor(ContextCompat.getColor(activity,R.color.color_rider6));
            orderstate.setBackgroundResource(R.drawable.shape_order_state2);
            orderstate.setText(activity.getResources().getString(R.string.notake));
        }

        ImageView sellerimage = (ImageView) holder.getView(R.id.seller_iv);
        try {
            // The URL is the app's image base URL followed by the seller's image path.
            // ic_default_order_shop is passed as the fallback drawable, and an exception here only
            // leaves the image unloaded and is logged.
            String url = JXFRiderApp.Companion.getImageBaseUrl()+data.get(position).sellerimage;
            ImageLoader.load(activity,url,sellerimage, R.drawable.ic_default_order_shop);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        holder.setText(R.id.seller_name, AppUtils.nullToEmpty(data.get(position).sellername));
        holder.setText(R.id.seller_address, AppUtils.nullToEmpty(data.get(position).selleraddress));
        holder.setText(R.id.seller_orderaddtime, data.get(position).dt10_s);

        if (type==0) {
            holder.getView(R.id.btn_call).setBackgroundResource(R.drawable.shape_bg_btn_left);
        } else {
            holder.getView(R.id.btn_call).setBackgroundResource(R.drawable.rider_shared_button_rightbutton_selector);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_seller;
    }
}
