/*
 * Binds a rider's delivery orders into rows. Each row shows customer tags, the memo, a countdown
 * to the suggested delivery time, the distances from the rider's location to the buyer and the
 * seller, the addresses and a refund reason. Row buttons open a completion dialog, a call dialog
 * with the seller and buyer numbers, or the PlayMap route screen with the order's coordinates.
 * Confirming completion posts the order id to the server, and an "ok" result calls the registered
 * OrderActionListener with onOrderChanged(1). The hosting Activity supplies dialogs, strings,
 * colors, toasts and the map Intent.
 */
package com.veltatec.jxfrider.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.reflect.TypeToken;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.NumberUtils;
import com.lingu.myutils.SpannableUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.bean.RouteOrderInfo;
import com.veltatec.jxfrider.callback.JsonStringCallback;
import com.veltatec.jxfrider.callback.OrderActionListener;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.PlayMap;
import com.veltatec.jxfrider.utils.ClickDebouncer;
import com.veltatec.jxfrider.utils.DateUtil;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.view.dialog.ActionDialog;
import com.veltatec.jxfrider.view.dialog.CallPhoneDialog;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderAdapter2 extends BaseRecyclerAdapter<OrderBean.OrderList> {

    /**
     * Host activity, set once in the constructor and used as the context for dialogs, string and
     * color lookups, toasts and starting PlayMap.
     */
    Activity activity;
    /**
     * Called only after a completion request returns result "ok". It stays null until setListener
     * runs, and then a success only shows a toast.
     */
    private OrderActionListener listener;

    public OrderAdapter2(Activity context, final List<OrderBean.OrderList> list){
        super(list);
        this.activity = context;
    }

    /**
     * Fills one row from data.get(position). Most views are set both visible and gone in their
     * branches because RecyclerView reuses row views, which would otherwise keep an earlier
     * order's state.
     */
    @Override
    protected void bindItem(BaseRecyclerAdapter<OrderBean.OrderList>.ItemHolder holder, final int position) {
        final OrderBean.OrderList order = data.get(position);
        final TextView orderType = (TextView) holder.getView(R.id.item_new_word);
        final TextView memoText = (TextView) holder.getView(R.id.item_time);
        final View memoLayout = holder.getView(R.id.fl_send_wrod);
        final View tel = holder.getView(R.id.car_tel);
        final TextView send = (TextView) holder.getView(R.id.send_shop);
        final ImageView imageView = (ImageView) holder.getView(R.id.imageview);
        // order_type 1 always shows the new-order tag. Otherwise the tag stays hidden unless
        // first_order_id and order_count are both non-null. In that case order_count 1 shows the
        // first-order tag, and first_order_id 0 shows the new-user tag, which wins because it is
        // set last. For example, order_count 1 with first_order_id 0 ends with the new-user tag.
        if (order.order_type == 1) {
            imageView.setImageResource(R.drawable.ic_new_order_tag);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            boolean isNewUser;

            if (order.getFirst_order_id() != null && order.getOrder_count() != null) {
                isNewUser = order.getFirst_order_id() == 0;
                imageView.setVisibility(View.GONE);
                if (order.getOrder_count() == 1) {
                    imageView.setImageResource(R.drawable.ic_first_order_tag);
                    imageView.setVisibility(View.VISIBLE);
                }
                if (isNewUser) {
                    imageView.setImageResource(R.drawable.ic_new_user_tag);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

        }

        // The dialog shows the seller name and address, buyer addr2 plus addr3 as the hint and
        // addr1 as the detail. Only pressing confirm sends the request through completeOrder. The
        // setters run after show(), and an exception while building the dialog is only logged.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final  ActionDialog dialog=new ActionDialog(activity);
                    dialog.show();
                    dialog.setTitle(activity.getString(R.string.confirm_complete));
                    dialog.setConfirmText(activity.getString(R.string.confirm_complete));
                    dialog.setMessage(order.sellername);
                    dialog.setSubMessage(order.selleraddress);
                    dialog.setHint(AppUtils.nullToEmpty(order.buyeraddr2)+AppUtils.nullToEmpty(order.buyeraddr3));
                    dialog.setDetail(order.buyeraddr1);
                    dialog.setClickListener(new ActionDialog.ClickListener() {
                        @Override
                        public void onConfirm(View view2) {
                            String orderid=order.orderid;
                            completeOrder(orderid);
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Each click builds a new CallPhoneDialog. The first seller phone is always passed as it
        // is, and the receiver line uses buyername, buyermobile and the honorific.
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CallPhoneDialog cpd = new CallPhoneDialog(activity);
                    cpd.show();
                    cpd.setShopPhone1(order.sellerphone);
                    String buyerSex;
                    // buyersex "1" picks "先生" (Mr.); any other value, null included, picks "女士"
                    // (Ms.).
                    if ("1".equals(order.buyersex)) {
                        buyerSex = "先生";
                    } else {
                        buyerSex = "女士";
                    }
                    cpd.setReceiver(order.buyername, order.buyermobile, buyerSex);

                    // Each extra number row is shown only when its field is non-null and
                    // non-empty, and is hidden otherwise.
                    if (!"".equals(order.sellerphone2) && order.sellerphone2 != null) {
                        cpd.firstPhoneLayout.setVisibility(View.VISIBLE);
                        cpd.setShopPhone2(order.sellerphone2);
                    } else {
                        cpd.firstPhoneLayout.setVisibility(View.GONE);

                    }

                    if (!"".equals(order.sellerphone3) && order.sellerphone3 != null) {
                        cpd.secondPhoneLayout.setVisibility(View.VISIBLE);
                        cpd.setShopPhone3(order.sellerphone3);
                    } else {
                        cpd.secondPhoneLayout.setVisibility(View.GONE);
                    }

                    // usermobile fills the third row through setRegister, labelled with buyername.
                    if (!"".equals(order.usermobile) && order.usermobile != null) {
                        cpd.thirdPhoneLayout.setVisibility(View.VISIBLE);
                        cpd.setRegister(order.buyername, order.usermobile);
                    } else {
                        cpd.thirdPhoneLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        // The memo goes into memoText. Its row is hidden when the memo is null or
        // empty.
        if (TextUtils.isEmpty(order.buyermemo)) {
            memoLayout.setVisibility(View.GONE);
        } else {
            memoLayout.setVisibility(View.VISIBLE);
            memoText.setText(order.buyermemo);
        }
        TextView dt_21s;
        dt_21s = (TextView) holder.getView(R.id.dt_21s);

        // orderstate1 "100" hides car_shudaohong and gives the time line a yellow base color. Any
        // other state shows it with a red base color, and both are set before the time text is
        // built below.
        if("100".equals(order.orderstate1)){
            holder.getView(R.id.car_shudaohong).setVisibility(View.GONE);
            dt_21s.setTextColor(ContextCompat.getColor(AppUtils.getContext(),R.color.item_yellow));
        }else{
            holder.getView(R.id.car_shudaohong).setVisibility(View.VISIBLE);
            dt_21s.setTextColor(ContextCompat.getColor(AppUtils.getContext(),R.color.item_red));
        }
        // dt21_u holds Unix seconds. currentTime is brought to seconds too, and diffTime turns the
        // gap into milliseconds for formatRemainingTime.
        long dt21 = NumberUtils.parseLong(order.dt21_u);
        long currentTime = System.currentTimeMillis() / 1000;

        // The suggested clock time converts dt21 back to milliseconds for formatHourMinute.
        String formattedDt21 = DateUtil.formatHourMinute(dt21 * 1000);

        // The prefix starts as order_item_pre for time still left. Two leading spaces and a
        // trailing space pad it from the formatted duration.
        String prefix = "  " + this.activity.getString(R.string.order_item_pre) + " ";
        long diffTime = (dt21 - currentTime) * 1000;

        // More time left than the configured timeout is red, time left within it uses the warning
        // color, and a passed deadline switches to the timeout prefix and makes the overdue amount
        // positive. Example: a 30 minute timeout gives millis 1,800,000. A deadline 600 s away
        // gives diffTime 600,000, so the warning color. A deadline 600 s past gives -600,000,
        // shown as 600,000 overdue.
        int timeout = JXFRiderApp.Companion.getOrderTimeoutMinutes();
        final long millis = TimeUnit.MINUTES.toMillis(timeout);
        Logger.d((dt21 - currentTime) + "diffTime:" + diffTime + " millis:" + millis);
        int textColor;
        if (diffTime > 0) {
            if (diffTime > millis) {
                textColor = R.color.item_red;
            } else {
                textColor = R.color.item_warning;
            }
        } else {
            prefix = "  " + this.activity.getString(R.string.order_item_timeout) + " ";
            diffTime = Math.abs(diffTime);
            textColor = R.color.item_warning;
        }
        SpannableUtils.SpannableBuilder builder = SpannableUtils.getBuilder(prefix + DateUtil.formatRemainingTime(diffTime));

        builder.setForegroundColor(ContextCompat.getColor(activity, textColor));
        // The note reads "建议 HH:mm 前送达" (suggested delivery before that time), followed by a color
        // call with the normal item text color.
        builder.append(" (建议" + formattedDt21 + "前送达)");
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.item_text_color));


        dt_21s.setText(builder.create());
        // Distances need the rider location held by the app; without it both distance labels are
        // hidden. Coordinates come from string fields through NumberUtils.parseDouble.
        if (JXFRiderApp.Companion.getLocation() != null) {
            final double latitude = NumberUtils.parseDouble(order.buyer_latitude);
            final double longitude = NumberUtils.parseDouble(order.buyer_longitude);
            LatLng end = new LatLng(latitude, longitude);
            double distance = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(), end);
            String juli = NumberUtils.formatDistance(distance);
            // A buyer distance under 50 m is shown as "50m", while the seller label below shows
            // "<50m" in the same case.
            if (distance < 50) {
                juli = "50m";
            }
            holder.setText(R.id.home_juli, juli);
            holder.getView(R.id.home_juli).setVisibility(View.VISIBLE);

            //商家距离开始
            final double orderSellerLatitude = NumberUtils.parseDouble(order.seller_latitude);
            final double orderSellerLongitude = NumberUtils.parseDouble(order.seller_longitude);


            LatLng orderSellerStart = new LatLng(orderSellerLatitude, orderSellerLongitude);
            double orderSellerDistance = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(), orderSellerStart);
            String orderSellerJuli = NumberUtils.formatDistance(orderSellerDistance);
            if (orderSellerDistance<50){
                orderSellerJuli = "<50m";
            }
            holder.setText(R.id.juliText,orderSellerJuli);
            holder.getView(R.id.juliText).setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.home_juli).setVisibility(View.GONE);
            holder.getView(R.id.juliText).setVisibility(View.GONE);
        }

        // Plain labels: the short order number with a "#" prefix, buyer addr2 and addr3 joined by
        // a space, addr1, and the seller's name and address, each passed through nullToEmpty
        // except the short number.
        holder.setText(R.id.item_order, "#" + order.sellershortsn);
        holder.setText(R.id.item_ordername, AppUtils.nullToEmpty(order.buyeraddr2) + " " + AppUtils.nullToEmpty(order.buyeraddr3));
        holder.setText(R.id.item_ordersellerName,AppUtils.nullToEmpty(order.buyeraddr1));
        holder.setText(R.id.sellerName, AppUtils.nullToEmpty(order.sellername));
        holder.setText(R.id.sellerAddress,AppUtils.nullToEmpty(order.selleraddress));

        // Both route buttons call openRouteMap, with tag 0 or 1 forwarded as the "type" extra.
        // position is captured at bind time, and the item is read from data when the button is
        // clicked.
        holder.getView(R.id.btn_route0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRouteMap(position, 0);
            }
        });
        holder.getView(R.id.btn_route1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRouteMap(position, 1);
            }
        });
        //退单描述
        TextView order_refundreason=(TextView)holder.getView(R.id.order_refundreason);
        // The refund row appears only for a non-null, non-empty refundreason, prefixed with the
        // order_refundreason string.
        if (!"".equals(order.refundreason) && order.refundreason != null) {
            order_refundreason.setVisibility(View.VISIBLE);
            holder.setText(R.id.order_refundreason,activity.getString(R.string.order_refundreason)+AppUtils.nullToEmpty(order.refundreason));
        } else {
            order_refundreason.setVisibility(View.GONE);
        }

    }
    /**
     * Returns early when ClickDebouncer.isFastClick reports a rapid repeat click. Otherwise it
     * builds a RouteOrderInfo with the seller coordinates as start and the buyer coordinates as
     * end, plus names, phones and addresses, and starts PlayMap with it under "orderinfo_key".
     */
    private void openRouteMap(int position, int tag) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, PlayMap.class);
        final double orderStartlat = NumberUtils.parseDouble(data.get(position).seller_latitude);
        final double orderStartlng = NumberUtils.parseDouble(data.get(position).seller_longitude);
        final double orderEndlat = NumberUtils.parseDouble(data.get(position).buyer_latitude);
        final double orderEndlng = NumberUtils.parseDouble(data.get(position).buyer_longitude);
        LatLng start = new LatLng(orderStartlat, orderStartlng);
        LatLng end = new LatLng(orderEndlat, orderEndlng);

        RouteOrderInfo info = new RouteOrderInfo();
        info.setBuyLatLng(end);
        info.setSellerLatLng(start);
        info.setBuyName(data.get(position).buyeraddr1);
        info.setSellerName(data.get(position).sellername);
        info.setBuyPhone(data.get(position).buyermobile);
        info.setSellerPhone(data.get(position).sellerphone);
        info.setBuyAddress(data.get(position).getBuyerAddress());
        info.setSellerAddress(data.get(position).selleraddress);
        info.setBuyAddress2(data.get(position).buyeraddr2);
        info.setBuyAddress3(data.get(position).buyeraddr3);
        intent.putExtra("orderinfo_key", info);
        intent.putExtra("type", tag);
        activity.startActivity(intent);
    }

    /**
     * Sets the receiver of onOrderChanged(1) after a successful completion; passing null turns the
     * callback off.
     */
    public void setListener( OrderActionListener listener){
        this.listener = listener;
    }

    /**
     * Posts to rider_order_complete with the user-key parameters from MyHttpParams plus orderid,
     * tagged with this adapter so OkGo can find the request by that tag. The response body is
     * parsed as a flat string map, and an empty or unparseable body leads to nothing beyond a
     * logged exception.
     */
    final void completeOrder(String orderId){
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        PostRequest r = OkGo
                .post(ApiConfig.BASE_URL+"rider_order_complete")
                .tag(this)
                .params(params.getParams())
                .params("orderid", orderId);
        r.execute(new JsonStringCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    Map<String, String> incomeMap = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>(){}.getType());
                    if (incomeMap!=null && incomeMap.size()>0) {
                        String result = incomeMap.get("result");
                        String tips = incomeMap.get("tips");
                        String errorcode = incomeMap.get("errorcode");
                        // The failure branch toasts the tips, so the error handler gets none.
                        String errormsg = null;
                        // Only result "ok" counts as completed: it shows the success toast and
                        // notifies the listener. Any other result shows the server's tips, and an
                        // empty tips value shows nothing.
                        if ("ok".equals(result)) {
                            showMessage(activity.getString(R.string.complete_success));
                            if(listener!=null){
                                listener.onOrderChanged(1);
                            }
                        }else{
                            showMessage(tips);
                        }
                        // errorcode reaches LoginErrorHandler after either branch, so the handler
                        // sees the code on success and on failure alike.
                        LoginErrorHandler errorHandler = new LoginErrorHandler(activity);
                        errorHandler.handleError(errorcode,errormsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP failure the base callback runs first, and then the response
                // message is shown as a toast if it is not empty.
                super.onError(response);
                showMessage(response.message());
            }
        });
    }
    /**
     * Messages rejected by TextUtils.isEmpty produce no toast, so a missing tips value is silent.
     */
    private void showMessage(String msg) {
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order2;
    }
}
