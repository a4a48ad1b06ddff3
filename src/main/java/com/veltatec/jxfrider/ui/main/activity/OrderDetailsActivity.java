/*
 * Shows one delivery order to a rider and moves it forward through states 30, 31, 40, 50 and 60 by
 * posting to one server endpoint per state. initViews reads the order bean and page type from the
 * launching Intent, styles the buttons and attaches the gift adapter. initData then fills the
 * static fields and calls showShopDescriptions, showTimeline and refreshStatusViews. The status
 * button calls updateOrderState either directly or after a confirm dialog. On an "ok" reply,
 * orderDetail is changed in place and the timeline and status views are redrawn from it. Because
 * orderDetail is shared and mutable, every later redraw, dialog and map launch sees the
 * timestamps, state and buyer label written here.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.google.gson.reflect.TypeToken;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.DensityUtils;
import com.lingu.myutils.NumberUtils;
import com.lingu.myutils.SpannableUtils;
import android.text.TextUtils;
import com.lingu.myutils.DateUtils;
import com.lingu.myutils.permission.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.GiftAdapter;
import com.veltatec.jxfrider.adapter.ItemDetailAdapter;
import com.veltatec.jxfrider.adapter.StatusStepAdapter;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.BuyInfoBean;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.bean.RouteOrderInfo;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.ClickDebouncer;
import com.veltatec.jxfrider.utils.DateUtil;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.utils.NestListView;
import com.veltatec.jxfrider.utils.NonScrollGridView;
import com.veltatec.jxfrider.view.MessageDialog;
import com.veltatec.jxfrider.view.dialog.ActionDialog;
import com.veltatec.jxfrider.view.dialog.CallPhoneDialog;
import com.veltatec.jxfrider.view.dialog.ConfirmDialogBuilder;
import com.vector.update_app.utils.DrawableUtil;
import devtools.trace.core.DebugLogger;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Given to immersionBar.statusBarView in initImmersionBar, so the status bar area is laid out
     * against this view.
     */
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.text_no)
    TextView mTextNo;//订单号
    @BindView(R.id.text_distance)
    TextView mTextDistance;//距离多少公里
    @BindView(R.id.text_shop_name)
    TextView mTextShopName;   //店铺名称
    @BindView(R.id.text_shop_address)
    TextView mTextShopAddress;//店铺地址
    @BindView(R.id.lv_shop)
    NestListView mLvShop;   //商品列表
    @BindView(R.id.ll_consignee_map)
    LinearLayout mLlConsigneeMap;   //收货人
    @BindView(R.id.ll_details_give)
    LinearLayout mLlDetailsGive;
    @BindView(R.id.lv_give)
    NestListView mLvGive;

    @BindView(R.id.text_consignee_name)
    TextView mTextConsigneeName;
    @BindView(R.id.text_consignee_distance)
    TextView mTextConsigneeDistance;
    @BindView(R.id.text_consignee_address)
    TextView mTextConsigneeAddress;
    @BindView(R.id.text_box_fee)
    TextView mTextLunchBoxFee;  //餐盒费
    @BindView(R.id.text_distribution)
    TextView mTextDistribution; //配送费
    @BindView(R.id.text_total_payment)
    TextView mTextTotalPayment; //总支付
    @BindView(R.id.text_real_payment)
    TextView mTextRealPayment;  //实际付款
    @BindView(R.id.text_remarks)
    TextView mTextRemarks;  //备注
    @BindView(R.id.text_contact)
    TextView mTextContact;  //联系
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;  //送达
    @BindView(R.id.text_order_no)
    TextView mTextOrderNo;  //订单号
    @BindView(R.id.text_order_time)
    TextView mTextOrderTime;    //订单时间
    @BindView(R.id.gridView)
    NonScrollGridView gridView;
    @BindView(R.id.ll_remarks)
    LinearLayout mLlRemarks;    //买家备注
    /**
     * Row holding mTextStatus. refreshStatusViews shows it only for states 31, 40 and 50 and hides
     * it for every other state.
     */
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus; //到店

    @BindView(R.id.tv_item_pick_user_distance)
    TextView tv_item_pick_user_distance;    //距商家距离
    @BindView(R.id.layout_reprot)
    LinearLayout layout_reprot;
    @BindView(R.id.tv_order_details_reprot)
    TextView tv_order_details_reprot;

    @BindView(R.id.tv_order_details_youhui)
    TextView tv_order_details_youhui;

    @BindView(R.id.text_status)
    TextView mTextStatus;   //状态按钮
    @BindView(R.id.layout_distance)
    LinearLayout layout_distance;

    @BindView(R.id.text_refundreason)
    TextView text_refundreason;

    @BindView(R.id.order_type_iv)
    ImageView order_type_iv;

    //订单详情
    private OrderBean.OrderList orderDetail;

    /**
     * Read from the "page_type_key" extra, or 0 if absent. It is posted as a String on the
     * EventBus after each successful state change.
     */
    private int pageType = 0;
    /**
     * The same list instance is handed to GiftAdapter in initViews and refilled in initData, so it
     * is cleared and appended to rather than reassigned.
     */
    private final List<BuyInfoBean> giftList = new ArrayList<>();

    //商品描述
    private void showShopDescriptions() {
        // orderdescription must be non-null here. split never returns null and gives a one-element
        // array for text with no commas, e.g. "a" gives ["a"]. Only an all-comma string such as
        // ",," gives length 0, and then the whole raw string becomes the single list entry.
        String[] descriptions = orderDetail.orderdescription.split(",");

        ArrayList<String> list = new ArrayList<>();

        //split是以逗号分隔的描述字符串
        Collections.addAll(list, descriptions == null || descriptions.length <= 0 ? new String[]{orderDetail.orderdescription} : descriptions);

        //设置给adapter中以便展示在列表
        ItemDetailAdapter itemDetailAdapter = new ItemDetailAdapter(activity, list);
        mLvShop.setAdapter(itemDetailAdapter);
    }

    //格式化距离
    private String formatDistance(String sDistance) {

        // Only emptiness is checked on the argument; the number itself is parsed from
        // orderDetail.deliver_distance. The single caller passes that same field.
        if (TextUtils.isEmpty(sDistance)) return "--";

        int distance = NumberUtils.parseInt(orderDetail.deliver_distance);
        // Values are metres. For example, 1500 becomes 1500 / 1000 = 1.5, which is passed to
        // formatDecimal with 2 as the precision and gets "km" appended. 999 stays "999m".
        if (distance >= 1000) {
            double meters = distance;
            return NumberUtils.formatDecimal(2, (meters / 1000)) + "km";//格式化。保留两位小数
        }
        return distance + "m";
    }

    //订单状态更新请求
    private void updateOrderState() {

        //订单状态
        String state = orderDetail.orderstate1;
        //根据订单状态请求不同的接口
        String url = "rider_order_complete";
        // Each state picks its endpoint and stamps the next step's time in seconds: 30 goes to
        // confirm and sets dt31_u, 31 goes to to_seller and sets dt40_u, 40 goes to get_package
        // and sets dt50_u. 50 keeps the complete endpoint and sets dt60_u. Any other state also
        // posts to complete, with no stamp. Stamps are written before the request is sent, so they
        // stay in orderDetail whatever the reply.
        if ("30".equals(state)) {
            //毫秒转换为秒
            orderDetail.dt31_u = String.valueOf(System.currentTimeMillis() / 1000);
            url = "rider_order_confirm";
        } else if ("31".equals(state)) {
            orderDetail.dt40_u = String.valueOf(System.currentTimeMillis() / 1000);
            url = "rider_order_to_seller";
        } else if ("40".equals(state)) {
            orderDetail.dt50_u = String.valueOf(System.currentTimeMillis() / 1000);
            url = "rider_order_get_package";
        } else if ("50".equals(state)) {
            orderDetail.dt60_u = String.valueOf(System.currentTimeMillis() / 1000);
        }
        //生成订单状态更新请求
        MyHttpParams params = new MyHttpParams();
        // addUserKey attaches the rider's identity. The order id is added as a separate parameter
        // below.
        params.addUserKey();
        // The request is tagged with this activity. The callbacks use the local state captured
        // above, not orderdescription or a re-read of orderstate1, so the transition matches the
        // endpoint that was called.
        OkGo.<String>post(ApiConfig.BASE_URL + url)
                .tag(this)
                .params(params)
                .params("orderid", orderDetail.orderid)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures only show a toast. orderstate1 is not changed, so
                        // pressing the button again repeats the same call.
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, String> map = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        // An unparsable or empty body is ignored: no toast, no state change, and
                        // no error handling.
                        if (map != null && map.size() > 0) {
                            String result = map.get("result");
                            String tips = map.get("tips");
                            String errorcode = map.get("errorcode");
                            //更新请求成功
                            if ("ok".equals(result)) {
                                // On ok the order moves to its next state and the timeline and
                                // status views are redrawn from the stamp written before the request.
                                if ("30".equals(state)) {
                                    // Mirrors the endpoint choice: 30 becomes 31, 31 becomes 40,
                                    // 40 becomes 50. Every other captured state, including 50,
                                    // becomes 60.
                                    orderDetail.orderstate1 = "31";
                                } else if ("31".equals(state)) {
                                    orderDetail.orderstate1 = "40";
                                } else if ("40".equals(state)) {
                                    orderDetail.orderstate1 = "50";
                                } else {
                                    orderDetail.orderstate1 = "60";
                                }
                                showToast(getString(R.string.ride_close_button_label_successful));
                                //设置返回结果
                                setResult(Activity.RESULT_OK);
                                //发送页面类型事件
                                EventBus.getDefault().post(String.valueOf(pageType));
                                //刷新进度
                                showTimeline();

                                // Runs after orderstate1 is updated, so the button label, the
                                // visibility of mLlStatus and the distance line reflect the new
                                // state.
                                refreshStatusViews();
                            }
                            //处理错误码
                            new LoginErrorHandler(activity).handleError(errorcode, tips);
                        }
                    }
                });
    }

    //刷新状态视图，也就是重新绘制界面的变化部分
    private void refreshStatusViews() {
        //记录订单状态orderstate1  orderstate2
        int orderstate = NumberUtils.parseInt(orderDetail.orderstate1);
        // parseInt on orderstate1 and orderstate2 yields the codes compared below. State 60 and
        // above counts as delivered, and 100 to 120 are the special outcomes handled further down.
        int orderstate2 = NumberUtils.parseInt(orderDetail.orderstate2);

        //获取到当前位置经纬度
        // Both distance readouts need a current location, and without one both are hidden. Under
        // 50 m the buyer line shows "50m" and the seller line shows "<50m".
        if (JXFRiderApp.Companion.getLocation() != null) {
            //根据订单信息内容，构建两个地址的经纬对象
            double bLatitude = NumberUtils.parseDouble(orderDetail.buyer_latitude);//买家纬度
            double bLongitude = NumberUtils.parseDouble(orderDetail.buyer_longitude);//买家经度
            LatLng my2buyer = new LatLng(bLatitude, bLongitude);
            // DistanceUtil returns metres between the rider's current location and the buyer's
            // coordinates. Example: 30 m shows "50m", while 1200 m shows the result of
            // NumberUtils.formatDistance.
            double distance = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(), my2buyer);
            String buyerDistanceText = NumberUtils.formatDistance(distance);//根据距离构建相对位置

            //距买家小于50米时显示50m
            mTextConsigneeDistance.setText(distance < 50 ? "50m" : buyerDistanceText);
            mTextConsigneeDistance.setVisibility(View.VISIBLE);

            //同上，根据商家信息内容，构建两个地址的经纬对象
            double sLatitude = NumberUtils.parseDouble(orderDetail.seller_latitude);
            double sLongitude = NumberUtils.parseDouble(orderDetail.seller_longitude);
            LatLng my2seller = new LatLng(sLatitude, sLongitude);
            double distance2 = DistanceUtil.getDistance(JXFRiderApp.Companion.getLocation(), my2seller);
            String sellerDistanceText = NumberUtils.formatDistance(distance2);

            //同上计算商家距离
            tv_item_pick_user_distance.setText(distance2 < 50 ? "<50m" : sellerDistanceText);
            tv_item_pick_user_distance.setVisibility(View.VISIBLE);

        } else {
            // Without a location fix, the buyer distance and seller distance labels are both
            // removed from the layout.
            mTextConsigneeDistance.setVisibility(View.GONE);
            tv_item_pick_user_distance.setVisibility(View.GONE);
        }

        //未完成配送时显示两地距离和建议送达时间
        if (orderstate2 == 0 && orderstate < 60) {
            // dt21_u is in seconds and is multiplied by 1000 for the millisecond formatter. The
            // deadline is shown in the gray suffix after the two-point distance.
            String fmt = DateUtil.formatHourMinute(NumberUtils.parseLong(orderDetail.dt21_u) * 1000);
            SpannableUtils.SpannableBuilder sb1 = SpannableUtils.getBuilder("两地距离" + formatDistance(orderDetail.deliver_distance));
            sb1.append("  (建议" + fmt + "前送达)");
            sb1.setForegroundColor(ContextCompat.getColor(activity, R.color.gray_light));
            mTextDistance.setText(sb1.create());
        } else {
            // 100 and 120 are tested first, so they always show the timeout text even though they
            // also satisfy orderstate >= 60 in the next branch.
            if (orderstate == 100 || orderstate == 120) {
                mTextDistance.setText(R.string.rider_deliver_timeout);//配送超时
            } else if ((orderstate2 == 0 && orderstate >= 60) || orderstate == 110 || orderstate2 == 120) {
                //配送-配送完成时间
                long dt21 = NumberUtils.parseLong(orderDetail.dt21_u);
                // Both stamps are in seconds. Example: dt21 = 1000 and dt60 = 1600 give cha =
                // (1600 - 1000) * 1000 = 600000 ms, which is formatted as the overdue amount in
                // red. cha of 0 or less leaves the plain completion line.
                long dt60 = NumberUtils.parseLong(orderDetail.dt60_u);
                String fmt = DateUtils.format(dt60 * 1000, "HH:mm");

                mTextDistance.setText(fmt + " 完成配送");
                //大于0表示超时
                long cha = (dt60 - dt21) * 1000;
                if (cha > 0) {//超时时间
                    SpannableUtils.SpannableBuilder sb1 = SpannableUtils.getBuilder(fmt + " 完成配送");
                    sb1.append(" (超时 " + DateUtil.formatRemainingTime(cha) + ")");
                    sb1.setForegroundColor(ContextCompat.getColor(activity, R.color.red_finish_star));
                    mTextDistance.setText(sb1.create());
                }
            } else {
                // Any other combination falls back to the raw orderstate text carried in the bean,
                // shown as empty if null.
                mTextDistance.setText(AppUtils.nullToEmpty(orderDetail.orderstate));
            }
        }

        //根据订单状态设置按钮
        if (orderstate > 30) {
            // Each active state gets the label for its next action: 31 arrive at store, 40 pick
            // up, 50 deliver. The click handler maps the same states to their requests.
            if (orderstate == 31) {
                mLlStatus.setVisibility(View.VISIBLE);
                //到店
                mTextStatus.setText(R.string.rider_progress_arrive_at_store);//到店
            } else if (orderstate == 40) {
                mLlStatus.setVisibility(View.VISIBLE);
                //送出
                mTextStatus.setText(R.string.rider_progress_complete_pick);//送出
            } else if (orderstate == 50) {
                mLlStatus.setVisibility(View.VISIBLE);
                //送达
                mTextStatus.setText(R.string.rider_progress_complete_delivery);//送达
            } else if (orderstate == 60 || orderstate == 70 || orderstate == 100 || orderstate == 110) {
                //已完成
                //描边
                DrawableUtil.setTextStrokeTheme(mTextConfirm, DensityUtils.dp2px(1.0F), DensityUtils.dp2px(25.0F), ContextCompat.getColor(activity, R.color.text_stroke));
                //设置已完成文字状态
                mTextConfirm.setText(R.string.rider_progress_completed_delivery);//已完成
            }
        }
        //隐藏状态栏
        if (orderstate != 31 && orderstate != 40 && orderstate != 50) {
            // Hides the action row for every state that has no next step, including 30, 60 and all
            // higher codes.
            mLlStatus.setVisibility(View.GONE);
        }
    }

    //订单状态
    private void showTimeline() {
        // Always four entries, in step order: confirm, arrive, pick up, deliver. Missing stamps
        // become "0" through AppUtils.orDefault.
        List<String> timeline = new ArrayList<>();
        timeline.add(AppUtils.orDefault(orderDetail.dt31_u, "0"));
        timeline.add(AppUtils.orDefault(orderDetail.dt40_u, "0"));
        timeline.add(AppUtils.orDefault(orderDetail.dt50_u, "0"));
        timeline.add(AppUtils.orDefault(orderDetail.dt60_u, "0"));
        //进度视图(去送达，确认到店，取货，送达)适配
        StatusStepAdapter statusStepAdapter = new StatusStepAdapter(activity, timeline, orderDetail.orderstate1);
        // A new adapter is built on every call, so calling this after updateOrderState is enough
        // to show the freshly written stamp and state.
        gridView.setAdapter(statusStepAdapter);
    }

    //弹出框
    private void showRemarkDialog() {
        // Used only for state 40: the rider confirms pickup after seeing the buyer memo, if there
        // is one.
        ConfirmDialogBuilder dlg = new ConfirmDialogBuilder(activity);
        dlg.build();
        String buyerMemo = orderDetail.buyermemo;
        //如果有备注，就显示
        if (TextUtils.isEmpty(buyerMemo)) {
            // The title is the same in both branches. Only the memo message depends on whether
            // buyermemo is empty.
            dlg.setTitle(getString(R.string.rider_progress_dialog_delivery_tip));
        } else {
            dlg.setTitle(getString(R.string.rider_progress_dialog_delivery_tip));
            //备注
            dlg.setMessage(buyerMemo);
        }
        //取消返回
        dlg.setCancelButton(getString(R.string.cancel_button_label), new View.OnClickListener() {
            // The cancel listener does no work of its own, so the order state is left unchanged.
            @Override
            public void onClick(View v) {
            }
        });
        //确认后更新订单状态
        dlg.setConfirmButton(getString(R.string.confirm_button_label), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs with orderstate1 still 40, so this posts to rider_order_get_package.
                updateOrderState();
            }
        });
        dlg.show();
    }

    //弹出框，显示商家
    private void showSellerDialog() {
        // Used only for state 50. Its confirm runs updateOrderState, which posts to the complete
        // endpoint and moves the order to 60.
        ActionDialog dialog = new ActionDialog(activity);
        dialog.show();
        //送达
        String title = getString(R.string.rider_progress_complete_delivery);
        dialog.setTitle(title);
        dialog.setConfirmText(title);
        //销售者名
        dialog.setMessage(orderDetail.sellername);
        //卖家地址
        dialog.setSubMessage(orderDetail.selleraddress);
        //收货人
        dialog.setHint(AppUtils.nullToEmpty(orderDetail.buyeraddr2) + AppUtils.nullToEmpty(orderDetail.buyeraddr3));
        //收货地址
        dialog.setDetail(orderDetail.buyeraddr1);
        dialog.setClickListener(new ActionDialog.ClickListener() {
            @Override
            public void onConfirm(View v) {
                updateOrderState();
            }
        });
    }

    //打开地图来渲染路径
    private void openRouteMap(int routeType) {
        //防止快速点击
        if (ClickDebouncer.isFastClick()) return;
        //跳转地图
        Intent intent = new Intent(activity, PlayMap.class);
        //初始化卖家经纬度
        double sLatitude = NumberUtils.parseDouble(orderDetail.seller_latitude);//卖家纬度
        // Coordinates come from string fields parsed by NumberUtils.parseDouble. Both points are
        // always sent, and routeType tells PlayMap which one the route is for.
        double sLongitude = NumberUtils.parseDouble(orderDetail.seller_longitude);//卖家经度

        //初始化买家经纬度
        double bLatitude = NumberUtils.parseDouble(orderDetail.buyer_latitude);//买家纬度
        double bLongitude = NumberUtils.parseDouble(orderDetail.buyer_longitude);//买家经度

        //卖家经纬对象
        LatLng latLng = new LatLng(sLatitude, sLongitude);
        //买家经纬对象
        LatLng latLng2 = new LatLng(bLatitude, bLongitude);
        RouteOrderInfo info = new RouteOrderInfo();
        info.setBuyLatLng(latLng2);//买家经纬对象
        info.setSellerLatLng(latLng);//卖家经纬对象
        info.setBuyName(orderDetail.buyeraddr1);//买家名字
        info.setSellerName(orderDetail.sellername);//卖家名字
        info.setBuyPhone(orderDetail.buyermobile);//买家电话
        info.setSellerPhone(orderDetail.sellerphone);//卖家电话

        //买家地址
        info.setBuyAddress(orderDetail.getBuyerAddress());
        //卖家地址
        info.setSellerAddress(orderDetail.selleraddress);

        // addr2 and addr3 are passed separately in addition to the combined getBuyerAddress value.
        info.setBuyAddress2(orderDetail.buyeraddr2);
        info.setBuyAddress3(orderDetail.buyeraddr3);

        //添加订单路线信息
        intent.putExtra("orderinfo_key", info);
        //地图类型
        intent.putExtra("type", routeType);
        activity.startActivity(intent);
    }

    //买家性别：1 或 先生 显示先生，其它显示女士
    private String buyerSexLabel() {
        // Both the code "1" and the label already written by the text_confirm case count as 先生.
        // Null or any other value gives 女士.
        if ("1".equals(orderDetail.buyersex) || "先生".equals(orderDetail.buyersex)) {
            return "先生";
        } else {
            return "女士";
        }
    }

    @OnClick({R.id.text_confirm, R.id.text_contact, R.id.text_status, R.id.ll_shop_map, R.id.ll_consignee_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_consignee_map:
                //进入消费者地图
                openRouteMap(1);
                break;
            case R.id.ll_shop_map:   //商家地图
                openRouteMap(0);
                break;
            case R.id.text_contact: //商家电话
                // Shows the seller's main phone and the buyer's contact, converting buyersex to a
                // label without changing orderDetail.
                CallPhoneDialog callPhoneDialog1 = new CallPhoneDialog(activity);
                callPhoneDialog1.show();

                //订单号+商家名称
                callPhoneDialog1.setTitle("#" + orderDetail.sellershortsn + "  " + orderDetail.sellername);
                callPhoneDialog1.setShopPhone1(orderDetail.sellerphone);
                //买家姓名/号码/性别
                callPhoneDialog1.setReceiver(orderDetail.buyername, orderDetail.buyermobile, buyerSexLabel());
                break;
            case R.id.text_confirm:   //联系电话
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(activity);
                callPhoneDialog.show();
                //商家电话
                callPhoneDialog.setShopPhone1(orderDetail.sellerphone);

                //第一电话
                if ("".equals(orderDetail.sellerphone2) || orderDetail.sellerphone2 == null) {
                    callPhoneDialog.firstPhoneLayout.setVisibility(View.GONE);
                } else {
                    callPhoneDialog.firstPhoneLayout.setVisibility(View.VISIBLE);
                    callPhoneDialog.setShopPhone2(orderDetail.sellerphone2);
                }
                //判断性别显示先生还是女士  buyername 买家name buyermobile 手机
                orderDetail.buyersex = buyerSexLabel();
                callPhoneDialog.setReceiver(orderDetail.buyername, orderDetail.buyermobile, orderDetail.buyersex);

                if ("".equals(orderDetail.sellerphone3) || orderDetail.sellerphone3 == null) {
                    callPhoneDialog.secondPhoneLayout.setVisibility(View.GONE);

                } else {
                    callPhoneDialog.secondPhoneLayout.setVisibility(View.VISIBLE);
                    callPhoneDialog.setShopPhone3(orderDetail.sellerphone3);
                }
                if ("".equals(orderDetail.usermobile) || orderDetail.usermobile == null) {
                    callPhoneDialog.thirdPhoneLayout.setVisibility(View.GONE);
                } else {
                    callPhoneDialog.thirdPhoneLayout.setVisibility(View.VISIBLE);
                    callPhoneDialog.setRegister(orderDetail.buyername, orderDetail.usermobile);
                }
                break;
            //订单状态
            case R.id.text_status:
                //不同的请求
                String state = orderDetail.orderstate1;
                // 30 and 31 are sent without confirmation. 40 and 50 go through a dialog first,
                // and completed states only open the contact dialog. Other codes do nothing.
                if ("30".equals(state) || "31".equals(state)) {
                    updateOrderState();
                } else if ("40".equals(state)) {
                    //配送中
                    showRemarkDialog();
                } else if ("50".equals(state)) {
                    showSellerDialog();
                } else if ("60".equals(state) || "70".equals(state) || "100".equals(state) || "110".equals(state) || "120".equals(state)) { //已完成
                    CallPhoneDialog callPhoneDialog3 = new CallPhoneDialog(activity);
                    callPhoneDialog3.show();
                    //订单号+商家名称
                    callPhoneDialog3.setTitle("#" + orderDetail.sellershortsn + "  " + orderDetail.sellername);
                    callPhoneDialog3.setTitle(orderDetail.sellername);
                    callPhoneDialog3.setShopPhone1(orderDetail.sellerphone);
                    //买家姓名/号码/性别
                    callPhoneDialog3.setReceiver(orderDetail.buyername, orderDetail.buyermobile, orderDetail.buyersex);
                }
                break;

        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to PermissionHelper, so requests made through it
        // receive their callbacks.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        // Besides configuring the base class's immersionBar against mTopView, a second
        // ImmersionBar is initialised for this activity.
        ImmersionBar.with(OrderDetailsActivity.this).init();
    }

    @Override
    public void initViews() {
        //打印日志
        DebugLogger.log(separator);
        //上报异常
        MessageDialog report = showDialog(getString(R.string.rider_anomaly));
        report.setRightIcon(R.mipmap.report);
        // The listener reads orderDetail when clicked, so it uses the bean assigned further down
        // in this method, not the null value present at this point.
        report.setRightClickListener(v -> {
            Intent intent = new Intent(OrderDetailsActivity.this, AbnormalActivity.class);
            intent.putExtra("orderid", orderDetail.orderid);
            startActivityForResult(intent, 101);
        });

        //获取详情传递过来的结构
        orderDetail = (OrderBean.OrderList) getIntent().getSerializableExtra("details_key");
        pageType = getIntent().getIntExtra("page_type_key", 0);

        //描边等设置--取货
        mTextConfirm.setBackgroundDrawable(DrawableUtil.getDrawable(DensityUtils.dp2px(25.0F), ContextCompat.getColor(activity, R.color.gray_deep), ContextCompat.getColor(activity, R.color.gray_dark)));
        //到店
        mTextStatus.setBackgroundDrawable(DrawableUtil.getDrawable(DensityUtils.dp2px(25.0F), ContextCompat.getColor(activity, R.color.gray_deep), ContextCompat.getColor(activity, R.color.gray_dark)));
        //联系顾客
        DrawableUtil.setTextStrokeTheme(mTextContact, DensityUtils.dp2px(1.0F), DensityUtils.dp2px(25.0F), ContextCompat.getColor(activity, R.color.text_stroke));
        //赠品
        mLlDetailsGive.setVisibility(View.GONE);
        // The adapter is bound to the empty giftList now. initData fills the list and calls
        // refreshItems, and the section stays hidden until then.
        GiftAdapter giftAdapter = new GiftAdapter(activity, giftList);
        mLvGive.setAdapter(giftAdapter);

    }


    @Override
    public void initData() {
        // Without an order bean nothing can be shown or updated, so the screen closes before any
        // field is read.
        if (null == orderDetail) {
            finish();
            return;
        }

        order_type_iv.setVisibility(orderDetail.order_type == 1 ? View.VISIBLE : View.GONE);

        mTextNo.setText("#" + AppUtils.nullToEmpty(orderDetail.sellershortsn));
        mTextShopName.setText(AppUtils.nullToEmpty(orderDetail.sellername));
        mTextShopAddress.setText(AppUtils.nullToEmpty(orderDetail.selleraddress));

        // A refund reason replaces the distance block; otherwise the reason view is hidden and the
        // distance block is shown.
        if (!"".equals(orderDetail.refundreason) && orderDetail.refundreason != null) {
            text_refundreason.setText(orderDetail.refundreason);

            layout_distance.setVisibility(View.GONE);
        } else {
            text_refundreason.setVisibility(View.GONE);
            layout_distance.setVisibility(View.VISIBLE);
        }
        mTextConsigneeName.setText(AppUtils.nullToEmpty(orderDetail.buyeraddr2) + AppUtils.nullToEmpty(orderDetail.buyeraddr3));
        mTextConsigneeAddress.setText(AppUtils.nullToEmpty(orderDetail.buyeraddr1));

        mTextLunchBoxFee.setText("￥" + AppUtils.nullToEmpty(orderDetail.total_package));//餐盒费

        mTextDistribution.setText("￥" + AppUtils.nullToEmpty(orderDetail.total_deliver));//配送费

        // The discount is the listed total minus what was paid. For example, total_amount "30" and
        // total_pay "25.5" give 4.5, which is passed to formatMoney as the string "4.5".
        double discount = NumberUtils.parseDouble(orderDetail.total_amount) - NumberUtils.parseDouble(orderDetail.total_pay);

        mTextTotalPayment.setText("总计￥" + AppUtils.orDefault(orderDetail.total_amount, "0"));//总计￥

        tv_order_details_youhui.setText(NumberUtils.formatMoney("" + discount));

        SpannableUtils.SpannableBuilder sb1 = SpannableUtils.getBuilder("实付  ");
        // total_pay is concatenated directly, unlike the other fee fields, which go through
        // nullToEmpty.
        sb1.append("￥" + orderDetail.total_pay);
        sb1.setForegroundColor(ContextCompat.getColor(activity, R.color.yellow_orange));
        sb1.create();
        mTextRealPayment.setText(sb1.create());//实付

        if (TextUtils.isEmpty(orderDetail.buyermemo)) {
            mLlRemarks.setVisibility(View.GONE);
        } else {
            mTextRemarks.setText(AppUtils.nullToEmpty(orderDetail.buyermemo));
            mLlRemarks.setVisibility(View.VISIBLE);
        }

        mTextOrderNo.setText(AppUtils.nullToEmpty(orderDetail.ordersn));
        mTextOrderTime.setText(AppUtils.nullToEmpty(orderDetail.dt10_s));
        if ("".equals(orderDetail.rider_report) || orderDetail.rider_report == null) {
            layout_reprot.setVisibility(View.GONE);
        } else {
            layout_reprot.setVisibility(View.VISIBLE);
            tv_order_details_reprot.setText(orderDetail.rider_report);
        }
        //商家描述方法
        showShopDescriptions();

        // The timeline and status views are built from the same orderDetail that updateOrderState
        // later changes, so initial and later draws follow the same rules.
        showTimeline();

        refreshStatusViews();

        // Clearing first keeps gift entries from piling up if initData runs again on the same
        // list.
        giftList.clear();
        if (null != orderDetail.item_list && orderDetail.item_list.size() > 0) {
            for (int i = 0; i < orderDetail.item_list.size(); i++) {
                // Any item whose gift_type is not exactly "0" is treated as a gift, including a
                // null gift_type.
                if (!"0".equals(orderDetail.item_list.get(i).gift_type)) {
                    giftList.add(orderDetail.item_list.get(i));
                }
            }
        }

        //设置赠送
        if (orderDetail.isGift()) {
            // An order-level gift is added as a synthetic item with type 0 and only gift_name_1
            // set, after the per-item gifts.
            BuyInfoBean bean = new BuyInfoBean();
            bean.type = 0;
            bean.gift_name = orderDetail.gift_name_1;
            giftList.add(bean);
        }

        //刷新赠送
        mLvGive.refreshItems();
        //无赠品时隐藏赠品界面
        mLlDetailsGive.setVisibility(giftList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity closes for every returning result, whatever the requestCode or resultCode,
        // including the report screen started with 101.
        super.onActivityResult(requestCode, resultCode, data);
        //关闭当前界面
        finish();
    }
}
