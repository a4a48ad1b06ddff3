/*
 * Renders each order of the rider's list and wires its buttons. bindItem chooses the type badge,
 * remark, state colour, remaining or overdue time, distances from the app's current location,
 * addresses and button labels. The complete button posts rider_order_confirm; the transfer button
 * opens a reason dialog whose confirm posts rider_order_transfer. Results reach the host through
 * the OrderActionListener given to setCallback. The route icons start RoutePlanActivity with the
 * order's coordinates and contacts.
 */
package com.veltatec.jxfrider.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.DensityUtils;
import com.lingu.myutils.NumberUtils;
import com.lingu.myutils.SpannableUtils;
import android.text.TextUtils;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.bean.RouteOrderInfo;
import com.veltatec.jxfrider.callback.JsonStringCallback;
import com.veltatec.jxfrider.callback.OrderActionListener;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.RoutePlanActivity;
import com.veltatec.jxfrider.utils.ClickDebouncer;
import com.veltatec.jxfrider.utils.DateUtil;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.view.dialog.ConfirmDialogBuilder;
import com.vector.update_app.utils.DrawableUtil;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderBean.OrderList> {

    /**
     * Supplies strings and colours, hosts toasts and the dialog, and starts RoutePlanActivity.
     */
    private Activity activity;
    /**
     * May stay null; then a successful confirm only shows its toast, and a successful transfer
     * shows nothing.
     */
    private OrderActionListener callback;
    /**
     * Built lazily on the first transfer tap and kept for the adapter's lifetime, so later taps
     * reuse the same dialog and its input field.
     */
    private ConfirmDialogBuilder transferDialog;

    /**
     * The callback is not set here; call setCallback for the host to hear about confirmed or
     * transferred orders.
     */
    public OrderListAdapter(Activity activity, List<OrderBean.OrderList> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_order_item;
    }

    /**
     * Formats a number of seconds as zero-padded mm:ss after the transfer-time tip text. For
     * example, 125 s gives 125000 ms and minute 2, then second (125000 − 120000) / 1000 = 5, so
     * the result is "02:05". Minutes are not capped at 60, so 3725 s gives "62:05".
     */
    private CharSequence formatCountdown(int totalSeconds) {
        int totalMillis = totalSeconds * 1000;
        int minute = totalMillis / 60000;

        int second = 0;
        if (minute > 0) {
            second = (totalMillis - (minute * 60000)) / 1000;
        } else {
            second = totalMillis / 1000;
        }

        String minuteStr = String.valueOf(minute);
        String secondStr = String.valueOf(second);

        if (minute < 10) {
            minuteStr = "0" + minute;
        }

        if (second < 10) {
            secondStr = "0" + second;
        }
        // Two pieces follow: the tip text, then the time. setForegroundColor is called with
        // gray_88 after the tip and with red_ff after the time.
        SpannableUtils.SpannableBuilder spannableBuilder = SpannableUtils.getBuilder(activity.getString(R.string.order_transfertime_tips));
        spannableBuilder.setForegroundColor(ContextCompat.getColor(AppUtils.getContext(), R.color.gray_88));
        spannableBuilder.append(minuteStr + ":" + secondStr);
        spannableBuilder.setForegroundColor(ContextCompat.getColor(AppUtils.getContext(), R.color.red_ff));

        return spannableBuilder.create();
    }

    @Override
    protected void bindItem(BaseRecyclerAdapter<OrderBean.OrderList>.ItemHolder holder, final int position) {
        /**备注布局*/
        View remarkLayout = holder.getView(R.id.rl_remark);
        // Views are recycled, so each branch below sets visibility and text both ways, not only
        // for the case it checks.
        TextView btComplete = (TextView) holder.getView(R.id.bt_complete);
        TextView bt_transfer_reason = (TextView) holder.getView(R.id.bt_transfer_reason);
        TextView bt_transfer = (TextView) holder.getView(R.id.bt_transfer);

        /**特快单**/
        final OrderBean.OrderList item = data.get(position);
        ImageView ivOrderType = (ImageView) holder.getView(R.id.order_type);
        // order_type 1 shows the fast badge. Otherwise an order_count of 1 shows the along-order
        // badge, and a first_order_id of 0 then replaces it with the main-order badge. If neither
        // holds, the badge stays hidden from the line above.
        if (1 == item.order_type) {
            ivOrderType.setImageResource(R.drawable.icon_order_fast);
            ivOrderType.setVisibility(View.VISIBLE);
        } else {
            ivOrderType.setVisibility(View.GONE);

            //标识顺路单
            if (item.getFirst_order_id() != null && item.getOrder_count() != null) {
                boolean mainOrder = false;
                // These getters return boxed values that unbox in the comparisons, which is why
                // both are null-checked first.
                if (item.getFirst_order_id() == 0) {
                    mainOrder = true;
                }

                if (item.getOrder_count() == 1) {
                    ivOrderType.setImageResource(R.drawable.icon_along_order);
                    ivOrderType.setVisibility(View.VISIBLE);
                }

                if (mainOrder) {//主要订单
                    ivOrderType.setImageResource(R.drawable.icon_main_order);
                    ivOrderType.setVisibility(View.VISIBLE);
                }
            }
        }

        // Shown only when the reason is neither null nor empty.
        if (!"".equals(item.transferreason) && item.transferreason != null) {
            bt_transfer_reason.setText(item.transferreason);
            bt_transfer_reason.setVisibility(View.VISIBLE);
        } else {
            bt_transfer_reason.setVisibility(View.GONE);
        }

        // A rounded background with a radius of 17.5 dp in main_color, reapplied on every bind.
        btComplete.setBackgroundDrawable(DrawableUtil.getDrawable(DensityUtils.dp2px(17.5f), ContextCompat.getColor(activity, R.color.main_color)));
        btComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder(item.orderid);
            }
        });

        bt_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only orderstate1 "30" opens the reason dialog; in other states, including the
                // "32" countdown, a tap does nothing.
                if ("30".equals(item.orderstate1)) {
                    showToast("转单中");
                    Logger.d("orderidnew_order_state" + item.orderid + "------" + item.orderstate1);
                    showTransferDialog(item.orderid);
                }
            }
        });


        /**备注**/
        if (TextUtils.isEmpty(item.buyermemo)) {
            remarkLayout.setVisibility(View.GONE);
        } else {
            remarkLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.buyer_memo, item.buyermemo);
        }

        TextView tvState = (TextView) holder.getView(R.id.order_state);
        // orderstate1 "100" hides order_time and turns the state text green; any other value shows
        // it in blue_24.
        if ("100".equals(item.orderstate1)) {
            //已完成
            holder.getView(R.id.order_time).setVisibility(View.GONE);
            tvState.setTextColor(ContextCompat.getColor(AppUtils.getContext(), R.color.green_b5));
        } else {
            holder.getView(R.id.order_time).setVisibility(View.VISIBLE);
            tvState.setTextColor(ContextCompat.getColor(AppUtils.getContext(), R.color.blue_24));
        }

        // dt21_u is read as Unix seconds. The current time is cut to seconds as well, and the
        // difference is turned back into milliseconds.
        long completeTime = NumberUtils.parseLong(item.dt21_u);
        long currentTimes = System.currentTimeMillis() / 1000;

        String laterTimes = DateUtil.formatHourMinute(completeTime * 1000);
        String prefix = "  " + activity.getString(R.string.arrived) + " ";
        long diffTime = (completeTime - currentTimes) * 1000L;

        // Orders with more than the app's timeout minutes left are drawn in blue_24; orders with
        // less, and overdue ones, keep time_urgent. For example, with a 15-minute timeout, 600 s
        // left gives diffTime 600000 ≤ 900000, so the colour is urgent.
        long millis = TimeUnit.MINUTES.toMillis(JXFRiderApp.Companion.getOrderTimeoutMinutes());
        Logger.d((completeTime - currentTimes) + "diffTime:" + diffTime + " millis:" + millis);
        int color = R.color.time_urgent;

        if (diffTime > 0) {
            if (diffTime > millis) {
                color = R.color.blue_24;
            }
        } else {
            //逾期
            prefix = "  " + activity.getString(R.string.overdue) + " ";
            // An overdue order swaps the prefix to the overdue label and shows how late it is as a
            // positive span.
            diffTime = Math.abs(diffTime);
        }
        /**转单中状态**/
        holder.setText(R.id.order_transfer, "1".equals(item.orderstate3) ? activity.getString(R.string.transfer_ing) : "");

        /**所剩时间**/
        SpannableUtils.SpannableBuilder spannableBuilder = SpannableUtils.getBuilder(prefix + DateUtil.formatRemainingTime(diffTime));
        spannableBuilder.setForegroundColor(ContextCompat.getColor(activity, color));
        spannableBuilder.append(" (建议" + laterTimes + "前送达)");
        spannableBuilder.setForegroundColor(ContextCompat.getColor(activity, R.color.gray_55));
        tvState.setText(spannableBuilder.create());

        // Distances appear only when the app holds a current location; otherwise both views are
        // hidden. DistanceUtil returns metres.
        if (JXFRiderApp.Companion.getLocation() != null) {
            double bLat = NumberUtils.parseDouble(item.buyer_latitude);
            double bLng = NumberUtils.parseDouble(item.buyer_longitude);
            LatLng buyerLatLng = new LatLng(bLat, bLng);
            double bDistance = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(), buyerLatLng);
            String bs = NumberUtils.formatDistance(bDistance);

            // Distances under 50 m are shown as "<50m" instead of the formatted value.
            holder.setText(R.id.tv_buyer_distance, bDistance < 50 ? "<50m" : bs);
            holder.getView(R.id.tv_buyer_distance).setVisibility(View.VISIBLE);

            double sLat = NumberUtils.parseDouble(item.seller_latitude);
            double sLng = NumberUtils.parseDouble(item.seller_longitude);
            LatLng sellerLatLng = new LatLng(sLat, sLng);
            double sDistance = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(), sellerLatLng);
            String ss = NumberUtils.formatDistance(sDistance);

            holder.setText(R.id.tv_seller_distance, sDistance < 50 ? "<50m" : ss);
            holder.getView(R.id.tv_seller_distance).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_buyer_distance).setVisibility(View.GONE);
            holder.getView(R.id.tv_seller_distance).setVisibility(View.GONE);
        }

        /**订单号**/
        holder.setText(R.id.order_sn, "#" + item.sellershortsn);
        String buyerAddress2 = item.buyeraddr2;
        String buyerAddress3 = item.buyeraddr3;

        // The address line joins buyeraddr2 and buyeraddr3 with a space, treating null as empty.
        // buyer_name shows buyeraddr1.
        holder.setText(R.id.buyer_address2, AppUtils.nullToEmpty(buyerAddress2)
                + " " + AppUtils.nullToEmpty(buyerAddress3));
        holder.setText(R.id.buyer_name, AppUtils.nullToEmpty(item.buyeraddr1));

        holder.setText(R.id.merchant_name, AppUtils.nullToEmpty(item.sellername));
        holder.setText(R.id.seller_address, AppUtils.nullToEmpty(item.selleraddress));

        holder.getView(R.id.iv_remark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners capture the bound position; openRoutePlan reads data at that
                // position when tapped. Type 0 comes from iv_remark and type 1 from iv_go_buyer.
                openRoutePlan(position, 0);
            }
        });

        holder.getView(R.id.iv_go_buyer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRoutePlan(position, 1);
            }
        });

        // new_order_state "0" labels the complete button as confirm receipt and shows the transfer
        // button; any other value shows the completed label and hides transfer.
        if ("0".equals(item.new_order_state)) {
            btComplete.setText(activity.getString(R.string.str_confim_receipt));
            bt_transfer.setText(activity.getString(R.string.order_transfer_msg));
            bt_transfer.setVisibility(View.VISIBLE);
            if ("32".equals(item.orderstate1)) {
                Logger.d("transfer_to_expire:" + item.transfer_to_expire);
                // Each bind writes one less than getExpireTime() back into transfer_to_expire. For
                // example, 61 gives tet 60, which shows "01:00" with a grey stroke. Once tet
                // reaches 0 or below, the transfer button is hidden.
                int tet = item.getExpireTime() - 1;
                item.transfer_to_expire = String.valueOf(tet);
                if (tet > 0) {
                    bt_transfer.setText(formatCountdown(tet));
                    DrawableUtil.setTextStrokeTheme(bt_transfer, DensityUtils.dp2px(1), DensityUtils.dp2px(17.5f), ContextCompat.getColor(activity, R.color.gray_a6));
                } else {
                    bt_transfer.setVisibility(View.GONE);
                }
            } else if ("30".equals(item.orderstate1)) {
                bt_transfer.setVisibility(View.VISIBLE);
            }
        } else {
            btComplete.setText(activity.getString(R.string.str_order_completed));
            bt_transfer.setVisibility(View.GONE);
        }
    }

    /**
     * 抢单接口
     */

    private void confirmOrder(String orderId) {

        // Sends the user key and the order id, tagged with this adapter so OkGo can cancel by tag.
        // On error, the base callback runs first, then the response message is shown as a toast.
        MyHttpParams confirmParams = new MyHttpParams();
        confirmParams.addUserKey();

        OkGo.<String>post(ApiConfig.BASE_URL + "rider_order_confirm")
                .tag(this)
                .params(confirmParams.getParams())
                .params("orderid", orderId)
                .execute(new JsonStringCallback(activity) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a flat string map. A null or empty map is ignored.
                        Map<String, String> dataObject = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (dataObject != null && dataObject.size() > 0) {
                            String result = dataObject.get("result");
                            String tips = dataObject.get("tips");
                            String errorCode = dataObject.get("errorcode");

                            // On "ok", shows the success toast and reports onOrderChanged(1). The
                            // errorcode and tips are then passed to LoginErrorHandler whatever the
                            // result was.
                            if ("ok".equals(result)) {
                                showToast(activity.getString(R.string.order_takeorder_success));
                                if (callback != null) {
                                    callback.onOrderChanged(1);
                                }
                            }
                            LoginErrorHandler errorHandler = new LoginErrorHandler(activity);
                            errorHandler.handleError(errorCode, tips);
                        }
                    }

                });
    }

    /**
     * 骑手转单接口
     */

    private void transferOrder(String orderId, String transferReason) {

        // The reason is sent as typed after trimming and may be empty.
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        params.put("orderid", orderId);
        params.put("transferreason", transferReason);

        OkGo.<String>post(
                ApiConfig.BASE_URL + "rider_order_transfer")
                .tag(this)
                .params(params)
                .execute(new JsonStringCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Logger.d("jsonObject" + jsonObject);
                            String result = jsonObject.optString("result");
                            String tips = jsonObject.optString("tips");
                            // On "ok", only onOrderCancelled is called, with no toast. Otherwise
                            // the server tips are shown, which showToast skips when empty. Parse
                            // failures are only logged.
                            if ("ok".equals(result)) {
                                if (callback != null) {
                                    callback.onOrderCancelled();
                                }
                            } else {
                                showToast(tips);
                            }
                        } catch (Exception e) {
                            Logger.e(e, "e");
                        }
                    }
                });
    }

    /**
     * The cancel button and input setup are done once, when the dialog is built.
     */
    private void showTransferDialog(final String orderId) {
        if (transferDialog == null) {
            transferDialog = new ConfirmDialogBuilder(activity);
            transferDialog.build();
            transferDialog.inputView.setVisibility(View.VISIBLE);
            transferDialog.divider.setVisibility(View.VISIBLE);
            transferDialog.setTitle(activity.getString(R.string.order_transfer_reason));
            transferDialog.inputView.setHint(activity.getString(R.string.str_transfer_hint));
            transferDialog.setCancelButton(activity.getString(R.string.global_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        // The confirm listener is set again on every call, so it always transfers the order just
        // tapped rather than the one the dialog was first built for.
        transferDialog.setConfirmButton(activity.getString(R.string.global_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is read and trimmed at click time.
                transferOrder(orderId, transferDialog.inputView.getText().toString().trim());
            }
        });
        transferDialog.show();
    }

    public void setCallback(OrderActionListener callback) {
        this.callback = callback;
    }

    /**
     * ClickDebouncer drops rapid repeat taps, so a double tap opens only one route screen.
     */
    private void openRoutePlan(int position, int type) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }

        Intent intent = new Intent(activity, RoutePlanActivity.class);

        // Coordinates are stored as strings on the order and parsed here before being packed into
        // RouteOrderInfo.
        double sLat = NumberUtils.parseDouble(data.get(position).seller_latitude);
        double sLng = NumberUtils.parseDouble(data.get(position).seller_longitude);
        double bLat = NumberUtils.parseDouble(data.get(position).buyer_latitude);
        double bLng = NumberUtils.parseDouble(data.get(position).buyer_longitude);

        LatLng sLl = new LatLng(sLat, sLng);
        LatLng bl = new LatLng(bLat, bLng);

        RouteOrderInfo routeOrderInfo = new RouteOrderInfo();
        routeOrderInfo.setBuyLatLng(bl);
        routeOrderInfo.setSellerLatLng(sLl);
        routeOrderInfo.setBuyName(data.get(position).buyeraddr1);
        routeOrderInfo.setSellerName(data.get(position).sellername);
        routeOrderInfo.setBuyPhone(data.get(position).buyermobile);
        routeOrderInfo.setSellerPhone(data.get(position).sellerphone);
        routeOrderInfo.setBuyAddress(data.get(position).getBuyerAddress());
        routeOrderInfo.setSellerAddress(data.get(position).selleraddress);
        routeOrderInfo.setBuyAddress2(data.get(position).buyeraddr2);
        routeOrderInfo.setBuyAddress3(data.get(position).buyeraddr3);

        // RoutePlanActivity receives the order under "orderinfo_key" and the tapped icon under
        // "type".
        intent.putExtra("orderinfo_key", routeOrderInfo);

        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void showToast(String s) {
        // Null or empty messages are skipped, so a server reply without a message shows no toast.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
