/*
 * Renders each order in the list as an order_item row and wires its buttons. bindItem picks a tag
 * image, a status line, memo and refund-reason visibility and the address texts from the order's
 * fields, then attaches click listeners. The seller and buyer route views both go through
 * startRoutePlan, which packs both endpoints into a RouteOrderInfo and opens RoutePlanActivity.
 * The call view opens a CallPhoneDialog filled with the order's phone numbers. The Activity given
 * to the constructor is used for starting screens, resolving strings and colors, and creating the
 * dialog.
 */
package com.veltatec.jxfrider.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.NumberUtils;
import com.lingu.myutils.SpannableUtils;
import android.text.TextUtils;
import com.lingu.myutils.DateUtils;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.bean.RouteOrderInfo;
import com.veltatec.jxfrider.ui.main.activity.RoutePlanActivity;
import com.veltatec.jxfrider.utils.ClickDebouncer;
import com.veltatec.jxfrider.utils.DateUtil;
import com.veltatec.jxfrider.view.dialog.CallPhoneDialog;

import java.util.List;

public class OrderAdapter extends BaseRecyclerAdapter<OrderBean.OrderList> {

    private Activity activity;

    public OrderAdapter(Activity activity,List<OrderBean.OrderList> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.order_item;
    }

    //路线规划
    private void onSellerRouteClick(int postion, View view) {
        // Type 0 marks a seller-side route request in the "type" extra.
        startRoutePlan(postion,0);
    }

    //路线规划
    private void onBuyerRouteClick(int postion, View view) {
        // Type 1 marks a buyer-side route request.
        startRoutePlan(postion,1);
    }

    /**
     * Reads the order at postion from data when the click happens, not when the row was bound, and
     * launches RoutePlanActivity with it under "orderinfo_key" plus the type flag; the receiving
     * screen must read both keys by these exact names.
     */
    private void startRoutePlan(int postion,int type) {
        // A click that ClickDebouncer reports as too fast is dropped entirely, so repeated taps do
        // not start several route screens.
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, RoutePlanActivity.class);
        // Seller and buyer coordinates are both parsed and sent whatever the type, so the route
        // screen always gets both endpoints.
        double slat = NumberUtils.parseDouble(data.get(postion).seller_latitude);
        double slng = NumberUtils.parseDouble(data.get(postion).seller_longitude);
        double blat = NumberUtils.parseDouble(data.get(postion).buyer_latitude);
        double blng = NumberUtils.parseDouble(data.get(postion).buyer_longitude);
        LatLng sellerLatLng = new LatLng(slat, slng);
        LatLng buyLatLng = new LatLng(blat, blng);
        RouteOrderInfo info = new RouteOrderInfo();
        info.setBuyLatLng(buyLatLng);
        info.setSellerLatLng(sellerLatLng);
        info.setBuyName(data.get(postion).buyeraddr1);
        info.setSellerName(data.get(postion).sellername);
        info.setBuyPhone(data.get(postion).buyermobile);
        info.setSellerPhone(data.get(postion).sellerphone);
        info.setBuyAddress(data.get(postion).getBuyerAddress());
        info.setSellerAddress(data.get(postion).selleraddress);
        info.setBuyAddress2(data.get(postion).buyeraddr2);
        info.setBuyAddress3(data.get(postion).buyeraddr3);
        // putExtra only accepts this object because RouteOrderInfo is Parcelable or Serializable.
        intent.putExtra("orderinfo_key", info);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected void bindItem(ItemHolder holder, int position) {
        TextView textState = (TextView)holder.getView(R.id.text_order_state);
        View callBuyerView = holder.getView(R.id.view_call_buyer);
        View memoLayout = holder.getView(R.id.layout_memo);

        OrderBean.OrderList order = data.get(position);
        //======================================订单标签
        ImageView orderCountView = (ImageView) holder.getView(R.id.image_order_count);
        // order_type 1 shows the buli image; otherwise the view is hidden first, which matters
        // because holders are reused and could still show the previous row's tag.
        if (order.order_type == 1){
            orderCountView.setImageResource(R.drawable.buli);
            orderCountView.setVisibility(View.VISIBLE);
        }else {
            orderCountView.setVisibility(View.GONE);
            // Both boxed values must be non-null before comparing, since unboxing a null throws.
            // order_count 1 sets hz_tag, then first_order_id 0 sets xz_tag afterwards, so an order
            // with first_order_id 0 and order_count 1 ends up showing xz_tag.
            if (order.getFirst_order_id()!=null&&order.getOrder_count()!=null){
                boolean isNewUser = false;
                if (order.getFirst_order_id() == 0){
                    isNewUser = true;
                }
                if (order.getOrder_count().intValue() == 1) {
                    orderCountView.setImageResource(R.drawable.hz_tag);
                    orderCountView.setVisibility(View.VISIBLE);
                }
                if (isNewUser) {
                    orderCountView.setImageResource(R.drawable.xz_tag);
                    orderCountView.setVisibility(View.VISIBLE);
                }
            }
        }

        int state1 = NumberUtils.parseInt(order.orderstate1);
        int state2 = NumberUtils.parseInt(order.orderstate2);
        long dt60_u = NumberUtils.parseLong(order.dt60_u);
        String timeStr = DateUtils.format(dt60_u*1000, "HH:mm");

        // The memo row shows only for a non-empty buyermemo; the else branch resets reused rows.
        if (!TextUtils.isEmpty(order.buyermemo)){
            memoLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.text_memo,order.buyermemo);
        }else {
            memoLayout.setVisibility(View.GONE);
        }

        // State1 100 or 120 takes the first branch; otherwise state2 0 with state1 at least 60,
        // state1 110, or state2 120 take the second; any other combination shows the raw
        // orderstate text. Because the checks run in this order, state1 120 never reaches the
        // second branch even when state2 is 120.
        if (state1 == 100 || state1 == 120) {
            textState.setText(R.string.order_success);
        }else if ((state2 == 0 && state1 >= 60) || state1 == 110 || state2 == 120 ){
            textState.setText(timeStr + activity.getString(R.string.order_no_receive));

            long dt21_u = NumberUtils.parseLong(order.dt21_u);
            // Timeout in milliseconds from two second-based timestamps: dt60_u 1000 and dt21_u 400
            // give 600000. When it is zero or negative, the plain text set above stays.
            long timeout = (dt60_u - dt21_u)*1000;     //超时时长
            if (timeout>0) {
                // Rebuilds the same text with the formatted timeout appended in parentheses and
                // the builder's foreground color set to red_1, replacing the plain text.
                SpannableUtils.SpannableBuilder sb = SpannableUtils.getBuilder(timeStr + activity.getString(R.string.order_no_receive));
                sb.append(" (超时 "+ DateUtil.formatRemainingTime(timeout)+")" );
                sb.setForegroundColor(ContextCompat.getColor(activity,R.color.red_1));
                textState.setText(sb.create());
            }
        } else {
            textState.setText(AppUtils.nullToEmpty(order.orderstate));
        }

        // The buyer route view appears only when the app has a current location, which the
        // distance to the buyer's coordinates is measured from; without one the view is hidden.
        if (JXFRiderApp.Companion.getLocation()!=null ){ //计算距离
            final double blat = NumberUtils.parseDouble(order.buyer_latitude);
            final double blong = NumberUtils.parseDouble(order.buyer_longitude);
            LatLng latLng = new LatLng(blat,blong);
            double distance = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(),latLng);
            NumberUtils.round(distance);
            int result = 0;
            if (distance<50){
                result = -1;
            }else if (distance == 50){
                result = 0;
            }else {
                result = 1;
            }
            holder.getView(R.id.view_order_status).setVisibility(View.VISIBLE);

        }else {
            holder.getView(R.id.view_order_status).setVisibility(View.GONE);
        }
        holder.setText(R.id.text_sharedsn,"#"+order.sellershortsn);
        holder.setText(R.id.text_buyeraddr2,AppUtils.nullToEmpty(order.buyeraddr2)+" "+ AppUtils.nullToEmpty(order.buyeraddr3));
        holder.setText(R.id.text_buyer_address,AppUtils.nullToEmpty(order.buyeraddr1));
        holder.setText(R.id.text_seller_name,AppUtils.nullToEmpty(order.sellername));
        holder.setText(R.id.text_seller_address,AppUtils.nullToEmpty(order.selleraddress));

        TextView refundReason = (TextView) holder.getView(R.id.text_refund_reason);
        // The "".equals check runs first and is null-safe; an empty or null refundreason hides the
        // row.
        if ("".equals(order.refundreason) || order.refundreason==null){
            refundReason.setVisibility(View.GONE);
        }else {
            refundReason.setVisibility(View.VISIBLE);
            holder.setText(R.id.text_refund_reason, AppUtils.nullToEmpty(order.refundreason));
        }

        // Listeners capture the bind-time position, so if the list changes without a rebind, a
        // click uses whatever order now sits at that index.
        holder.getView(R.id.view_call_seller).setOnClickListener(v -> onSellerRouteClick(position, v));

        holder.getView(R.id.view_order_status).setOnClickListener(v -> onBuyerRouteClick(position, v));

        callBuyerView.setOnClickListener(new View.OnClickListener() {
            @Override//联系顾客
            public void onClick(View v) {
                CallPhoneDialog dialog = new CallPhoneDialog(activity);
                dialog.show();
                dialog.setShopPhone1(order.sellerphone);
                String buyerSex;
                // Only the exact string "1" gives 先生; any other value, including null, gives 女士.
                if ("1".equals(order.buyersex)){
                    buyerSex = "先生";
                }else {
                    buyerSex = "女士";
                }
                dialog.setReceiver(order.buyername,order.buyermobile,buyerSex);

                // Each optional phone row is hidden when its number is empty or null, and shown
                // and filled otherwise.
                if ("".equals(order.sellerphone2) || order.sellerphone2==null ){
                    dialog.firstPhoneLayout.setVisibility(View.GONE);
                }else {
                    dialog.firstPhoneLayout.setVisibility(View.VISIBLE);
                    dialog.setShopPhone2(order.sellerphone2);
                }

                if ("".equals(order.sellerphone3) || order.sellerphone3==null ){
                    dialog.secondPhoneLayout.setVisibility(View.GONE);
                }else {
                    dialog.secondPhoneLayout.setVisibility(View.VISIBLE);
                    dialog.setShopPhone3(order.sellerphone3);
                }

                // The usermobile row is filled through setRegister, with buyername passed
                // alongside the number.
                if ("".equals(order.usermobile) || order.usermobile==null ){
                    dialog.thirdPhoneLayout.setVisibility(View.GONE);
                }else {
                    dialog.thirdPhoneLayout.setVisibility(View.VISIBLE);
                    dialog.setRegister(order.buyername,order.usermobile);
                }
            }
        });
    }


}
