/*
 * Binds each delivery order row: a badge, a label whose text and click action depend on
 * orderstate1, the buyer memo, a contact dialog, a colored countdown to the suggested delivery
 * time, and distances to buyer and seller. Clicking the label on state "31" posts an arrival
 * report, and on state "40" opens a pickup dialog whose confirm button posts a pickup request.
 * Both requests send the user key and orderid and read the reply as a flat string map. On "ok"
 * they notify refreshListener with 1, and in every case they pass errorcode to LoginErrorHandler.
 * The two map buttons open PlayMap with a RouteOrderInfo built from the row.
 */
package com.veltatec.jxfrider.adapter;

import android.content.Intent;
import android.util.Log;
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
import android.text.TextUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.bean.RouteOrderInfo;
import com.veltatec.jxfrider.callback.JsonStringCallback;
import com.veltatec.jxfrider.callback.OrderActionListener;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.ui.main.activity.PlayMap;
import com.veltatec.jxfrider.utils.ClickDebouncer;
import com.veltatec.jxfrider.utils.DateUtil;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.view.dialog.CallPhoneDialog;
import com.veltatec.jxfrider.view.dialog.ConfirmDialogBuilder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.orhanobut.logger.Logger;

public class OrderListAdapter2 extends BaseRecyclerAdapter<OrderBean.OrderList> {


    /**
     * Used for resources, toasts, dialogs, starting PlayMap, and as the context of each request
     * callback.
     */
    private android.app.Activity activity;
    /**
     * Optional and set after construction; while it is null, a successful request still shows its
     * toast but asks nothing to reload.
     */
    private OrderActionListener refreshListener;

    public OrderListAdapter2(android.app.Activity activity, List<OrderBean.OrderList> datas) {
        super(datas);
        this.activity = activity;

    }

    public void setRefreshListener(OrderActionListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Posts to ApiConfig.BASE_URL + url with the user key params, the orderid and the coordinates
     * as strings, and tags the request with this adapter.
     */
    private void reportArrival(String url, String orderid, String latitude, String longitude) {
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        OkGo.<String>post(ApiConfig.BASE_URL + url).tag(this)
                .params(params.getParams())
                .params("orderid", orderid)
                .params("latitude", latitude)
                .params("longitude", longitude)
                .execute(new JsonStringCallback(activity) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // showToast skips a null or empty message, so an error with no message
                        // shows nothing beyond what super.onError does.
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that parses to null or an empty map ends the callback here: no
                        // toast, no refresh and no errorcode handling.
                        Map<String, String> map = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (map == null || map.size() <= 0) {
                            return;
                        }
                        final String result = map.get("result");
                        final String tips = map.get("tips");
                        final String errorcode = map.get("errorcode");
                        {
                            // The constant comes first so that a null result falls into the else
                            // branch.
                            if ("ok".equals(result)) {
                                showToast(activity.getResources().getString(R.string.notice_operation_ok));
                                if (refreshListener != null)
                                    refreshListener.onOrderChanged(1);
                            } else {
                                // On failure the tips are toasted if not empty, and the arrival
                                // notice dialog is then shown as well.
                                showToast(tips);
                                showNoticeDialog();
                            }
                            // This runs on success as well as failure, so errorcode always reaches
                            // the login error handler; the tips were toasted above, not again.
                            LoginErrorHandler handler = new LoginErrorHandler(activity);
                            handler.handleError(errorcode, null);
                        }
                    }
                });
    }

    /**
     * Same request pattern as reportArrival but sends only orderid, and on failure it only toasts
     * tips, with no notice dialog.
     */
    private void confirmPickup(String url, String orderid) {
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        OkGo.<String>post(ApiConfig.BASE_URL + url).tag(this)
                .params(params.getParams())
                .params("orderid", orderid)
                .execute(new JsonStringCallback(activity) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, String> map = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (map == null || map.size() <= 0) {
                            return;
                        }
                        final String result = map.get("result");
                        final String tips = map.get("tips");
                        final String errorcode = map.get("errorcode");
                        {
                            if ("ok".equals(result)) {
                                showToast(activity.getResources().getString(R.string.notice_operation_ok));
                                if (refreshListener != null)
                                    refreshListener.onOrderChanged(1);
                            } else {
                                showToast(tips);
                            }
                            // As in reportArrival, errorcode reaches the handler whether or not
                            // result was "ok".
                            LoginErrorHandler handler = new LoginErrorHandler(activity);
                            handler.handleError(errorcode, null);
                        }
                    }
                });
    }

    /**
     * The title is the same in both branches, and the buyer memo is added as the message only when
     * it is not empty. The cancel listener does nothing.
     */
    private void showPickupDialog(final int position) {
        ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(activity);
        dialogBuilder.build();
        String message = data.get(position).buyermemo;
        if (TextUtils.isEmpty(message)) {
            dialogBuilder.setTitle(activity.getResources().getString(R.string.notice_convenience_store_order));
        } else {
            dialogBuilder.setTitle(activity.getResources().getString(R.string.notice_convenience_store_order));
            dialogBuilder.setMessage(message);
        }
        dialogBuilder.setCancelButton(activity.getResources().getString(R.string.notice_no_got), v -> {

        });
        dialogBuilder.setConfirmButton(activity.getResources().getString(R.string.got_the_package), v -> {
            // position is looked up again when confirm is pressed, and the pickup request is sent
            // only if that row is still in state "40".
            if ("40".equals(data.get(position).orderstate1)) {
                confirmPickup("rider_order_get_package", data.get(position).orderid);
            }
        });
        dialogBuilder.show();
    }

    /**
     * Message-only dialog shown after a failed arrival report; its confirm listener does nothing.
     */
    private void showNoticeDialog() {
        ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(activity);
        dialogBuilder.build();
        dialogBuilder.setMessage(activity.getResources().getString(R.string.notice_arrival));
        dialogBuilder.setConfirmButton(activity.getResources().getString(R.string.notice_confirm), v -> {

        });
        dialogBuilder.show();
    }

    /**
     * Returns at once on a fast repeat click. Otherwise it copies the seller and buyer
     * coordinates, names, phones and addresses of the row into a RouteOrderInfo.
     */
    private void openRouteMap(int position, int type) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, PlayMap.class);
        OrderBean.OrderList info = data.get(position);

        double latitude = NumberUtils.parseDouble(info.seller_latitude);
        double longitude = NumberUtils.parseDouble(info.seller_longitude);
        double buylatitude = NumberUtils.parseDouble(info.buyer_latitude);
        double buylongitude = NumberUtils.parseDouble(info.buyer_longitude);

        LatLng Slatlng = new LatLng(latitude, longitude);
        LatLng Blatlng = new LatLng(buylatitude, buylongitude);

        RouteOrderInfo obj = new RouteOrderInfo();
        obj.setBuyLatLng(Blatlng);
        obj.setSellerLatLng(Slatlng);
        obj.setBuyName(info.buyeraddr1);
        obj.setSellerName(info.sellername);
        obj.setBuyPhone(info.buyermobile);
        obj.setSellerPhone(info.sellerphone);
        // The buyer address comes from getBuyerAddress(), while buyeraddr2 and buyeraddr3 are also
        // passed separately below.
        obj.setBuyAddress(info.getBuyerAddress());
        obj.setSellerAddress(info.selleraddress);
        obj.setBuyAddress2(info.buyeraddr2);
        obj.setBuyAddress3(info.buyeraddr3);

        // type is 0 from the play_map_seller button and 1 from the call_seller button, as bound at
        // the end of bindItem.
        intent.putExtra("orderinfo_key", obj);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Toasts are skipped for a null or empty notice, so callers can pass server tips without
     * checking them.
     */
    private void showToast(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            Toast.makeText(activity, notice, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void bindItem(BaseRecyclerAdapter<OrderBean.OrderList>.ItemHolder holder, int position) {
        final OrderBean.OrderList order = data.get(position);
        // Without MainActivity.lastLocation both values stay 0, so an arrival report sent from
        // this row carries latitude and longitude 0.0.
        Double latitude = 0D;
        if (MainActivity.lastLocation != null)
            latitude = MainActivity.lastLocation.getLatitude();
        Double longitude = 0D;
        if (MainActivity.lastLocation != null)
            longitude = MainActivity.lastLocation.getLongitude();
        // The click listener captures this value, so the arrival report sends the location as it
        // was at bind time, not at click time.
        final LatLng currentLatLng = new LatLng(latitude,longitude);

        final View view_mobile=holder.getView(R.id.mobile);
        final View view_memo=holder.getView(R.id.memo);
        final TextView text = holder.getView(R.id.text);
        final TextView memo = holder.getView(R.id.memo_text);
        final ImageView img = holder.getView(R.id.img);

        // Order type 1 always shows the run badge. For other orders the badge stays hidden if
        // either count field is null. The first-order badge is set last, so it wins over the
        // single-order badge when both apply.
        if (order.order_type == 1) {
            img.setImageResource(R.mipmap.ic_pao);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
            if (order.getFirst_order_id() != null && order.getOrder_count() != null) {
                boolean first = false;//是否为第一单
                if (order.getFirst_order_id() == 0) {
                    first = true;
                }
                img.setVisibility(View.GONE);
//            1 表示单量
                if (order.getOrder_count() == 1) {
                    img.setImageResource(R.mipmap.ic_single);
                    img.setVisibility(View.VISIBLE);
                }

//            如果又是一单 也又是单量 先显示一单
                if (first) {
                    img.setImageResource(R.mipmap.ic_first_order);
                    img.setVisibility(View.VISIBLE);
                }
            }
        }


        // Only states "31" and "40" get a label here, and only they have a click action. Any
        // other state clears the label a reused row had.
        if ("31".equals(order.orderstate1)) {//ok
            text.setText(activity.getResources().getString(R.string.notice_arrived));
        } else if ("40".equals(order.orderstate1)) {
            text.setText(activity.getResources().getString(R.string.convenience_store));
        } else {
            text.setText("");
        }

        // Both branches set visibility, so a reused row never keeps the memo of a row it showed
        // earlier.
        if (TextUtils.isEmpty(order.buyermemo)) {
            view_memo.setVisibility(View.GONE);
        }else {
            view_memo.setVisibility(View.VISIBLE);
            memo.setText(order.buyermemo);
        }

        // The listener is set again on every bind, so a reused row acts on its current order.
        // Exceptions are caught and printed so that a failing click does not crash the list.
        text.setOnClickListener(v -> {
            try {
                if ("31".equals(order.orderstate1)) {//ok
                    reportArrival("rider_order_to_seller", order.orderid, String.valueOf(currentLatLng.latitude),String.valueOf(currentLatLng.longitude));
                } else if ("40".equals(order.orderstate1)) {
                    showPickupDialog(position);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        });
        // The dialog is shown first and then filled. buyersex "1" picks the male honorific, and
        // any other value, null included, picks the female one.
        view_mobile.setOnClickListener(v -> {
            CallPhoneDialog customerDialog = new CallPhoneDialog(activity);
            customerDialog.show();
            customerDialog.setShopPhone1(order.sellerphone);
            String sex;
            if ("1".equals(order.buyersex))//性别
                sex = "先生";
            else
                sex = "女士";
            customerDialog.setReceiver(order.buyername, order.buyermobile, sex);

            // Each extra phone row is shown only when its number is non-null and non-empty, and it
            // is hidden otherwise, so a reused dialog state is always reset.
            if (!"".equals(order.sellerphone2) && null != order.sellerphone2) {
                customerDialog.firstPhoneLayout.setVisibility(View.VISIBLE);
                customerDialog.setShopPhone2(order.sellerphone2);
            } else {
                customerDialog.firstPhoneLayout.setVisibility(View.GONE);
            }

            if (!"".equals(order.sellerphone3) && null != order.sellerphone3) {
                customerDialog.secondPhoneLayout.setVisibility(View.VISIBLE);
                customerDialog.setShopPhone3(order.sellerphone3);
            } else {
                customerDialog.secondPhoneLayout.setVisibility(View.GONE);
            }
            //用戶電話號碼
            if (!"".equals(order.usermobile) && null != order.usermobile) {
                customerDialog.thirdPhoneLayout.setVisibility(View.VISIBLE);
                customerDialog.setRegister(order.buyername, order.usermobile);
            } else {
                customerDialog.thirdPhoneLayout.setVisibility(View.GONE);
            }
        });

        TextView dtUText = holder.getView(R.id.dt21_u);

        // State "100" hides the condition view and gives the deadline text a dark default color;
        // every other state shows the view with a gray default.
        if ("100".equals(order.orderstate1)) {
            holder.getView(R.id.condition).setVisibility(View.GONE);
            dtUText.setTextColor(ContextCompat.getColor(AppUtils.getContext(), R.color.black_252525));
        } else {
            holder.getView(R.id.condition).setVisibility(View.VISIBLE);
            dtUText.setTextColor(ContextCompat.getColor(AppUtils.getContext(), R.color.gray_939393));
        }
        // dt21_u is read as epoch seconds and converted to milliseconds for formatting and
        // comparison. For example, 600 s left gives diffTime 600000; with a 15-minute timeout
        // (900000 ms) it is not greater, so it stays red. 1200 s left gives 1200000 and turns
        // gray, and -300 s switches to the late prefix with 300000 shown.
        long suggestTime = NumberUtils.parseLong(order.dt21_u);
        long currentTime = System.currentTimeMillis() / 1000;
        String timeStr = DateUtil.formatHourMinute(suggestTime * 1000);
        // Red is kept when the order is due within the timeout window or is already late; only
        // time beyond the window turns gray.
        int colorRes = R.color.red_E62C29;
        String prefix = "  " + activity.getString(R.string.suggested_delivery_time) + " ";
        long diffTime = (suggestTime - currentTime) * 1000;
        long millis = TimeUnit.MINUTES.toMillis(JXFRiderApp.Companion.getOrderTimeoutMinutes());
        Logger.d((suggestTime - currentTime) + "diffTime:" + diffTime + " millis:" + millis);
        if (diffTime > 0) {
            if (diffTime > millis) {
                colorRes = R.color.gray_939393;
            }
        } else {
            prefix = "  " + activity.getString(R.string.late_minutes) + " ";
            diffTime = Math.abs(diffTime);
        }
        String remainingTime = DateUtil.formatRemainingTime(diffTime);
        SpannableUtils.SpannableBuilder spannableBuilder = SpannableUtils.getBuilder(prefix + remainingTime);
        spannableBuilder.setForegroundColor(ContextCompat.getColor(activity, colorRes));
        // The appended part names the suggested delivery clock time and is colored orange
        // separately from the countdown.
        spannableBuilder.append(" (" + "建议" + timeStr + "前送达)");
        spannableBuilder.setForegroundColor(ContextCompat.getColor(activity, R.color.favor_FFAE2B));
        dtUText.setText(spannableBuilder.create());
        // Distances are measured from the companion's location, not from MainActivity.lastLocation,
        // which feeds the arrival report.
        if (JXFRiderApp.Companion.getLocation() != null) {
            // A distance under 50 m shows as "<50m"; for example, 30 m shows "<50m", while 120 m
            // goes through formatDistance. The seller distance below follows the same rule.
            double latitude1 = NumberUtils.parseDouble(order.buyer_latitude);
            double longitude1 = NumberUtils.parseDouble(order.buyer_longitude);
            LatLng buy = new LatLng(latitude1, longitude1);
            Log.i("wang", "lati " + latitude1 + "      longti" + longitude1);
            double distance = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(), buy);
            String formatDistance = NumberUtils.formatDistance(distance);
            String show = distance < 50 ? "<50m" : formatDistance;
            holder.setText(R.id.buyer_distance, show);
            holder.getView(R.id.buyer_distance).setVisibility(View.VISIBLE);
            double seller_latitude = NumberUtils.parseDouble(order.seller_latitude);
            double seller_longitude = NumberUtils.parseDouble(order.seller_longitude);
            LatLng seller = new LatLng(seller_latitude, seller_longitude);
            Log.i("wang", "lati " + seller_latitude + "      longti" + seller_longitude);
            double sellerdistance = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(), seller);
            String sellerIshow = sellerdistance < 50 ? "<50m" : NumberUtils.formatDistance(sellerdistance);
            holder.setText(R.id.seller_distance, sellerIshow);
            holder.getView(R.id.seller_distance).setVisibility(View.VISIBLE);
        } else {
            // With no location, both distance views are hidden instead of showing stale values
            // from a reused row.
            holder.getView(R.id.buyer_distance).setVisibility(View.GONE);
            holder.getView(R.id.seller_distance).setVisibility(View.GONE);
        }

        // orderstate3 "1" shows the repeat label; any other value clears it.
        holder.setText(R.id.oen, "1".equals(order.orderstate3) ? activity.getResources().getString(R.string.repeat) : "");
        holder.setText(R.id.sellershortsn, "#" + order.sellershortsn);
        holder.setText(R.id.buyer_addr, AppUtils.nullToEmpty(order.buyeraddr2) + " " + AppUtils.nullToEmpty(order.buyeraddr3));
        holder.setText(R.id.buyer_addr1, AppUtils.nullToEmpty(order.buyeraddr1));
        holder.setText(R.id.seller_name, AppUtils.nullToEmpty(order.sellername));
        holder.setText(R.id.seller_address, AppUtils.nullToEmpty(order.selleraddress));
        TextView refundReasonTxt = holder.getView(R.id.refundreason);
        // The refund line appears only for a non-null, non-empty reason, prefixed with the
        // localized label.
        if (!"".equals(order.refundreason) && null != order.refundreason) {
            refundReasonTxt.setVisibility(View.VISIBLE);
            holder.setText(R.id.refundreason, activity.getResources().getString(R.string.refundreason) + ":" + AppUtils.nullToEmpty(order.refundreason));
        } else {
            refundReasonTxt.setVisibility(View.GONE);
        }


        // Both buttons open the same route map and differ only in the type extra.
        holder.getView(R.id.play_map_seller).setOnClickListener(view -> openRouteMap(position, 0));
        holder.getView(R.id.call_seller).setOnClickListener(view -> openRouteMap(position, 1));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_list_item2;
    }

}
