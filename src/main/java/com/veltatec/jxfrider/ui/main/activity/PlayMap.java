/*
 * Shows a map that plans a cycling route from the rider's position to either the seller or the
 * buyer of an order, with buttons to call, copy the address or open an outside navigation app.
 * initViews reads the order and the starting tab from the intent, and initData uses both to build
 * the tabs and the map, set the destination through updateRouteLabels and ask for location
 * permission. Once permission is granted, startLocation delivers fixes every second, and the first
 * fix sets startLatLng and calls searchBikingRoute. The answer arrives in onGetBikingRouteResult,
 * which draws the route and shows the address and straight-line distance. Switching tabs changes
 * routeType, relabels and searches again.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.AppUtils;
import com.lingu.myutils.NumberUtils;
import com.lingu.myutils.permission.PermissionHelper;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.RouteOrderInfo;
import com.veltatec.jxfrider.utils.MapNavigator;
import com.veltatec.jxfrider.utils.RouteOverlay;
import com.veltatec.jxfrider.utils.ToastUtils;
import com.veltatec.jxfrider.view.dialog.ConfirmDialogBuilder;
import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

/**
 * Receives map clicks, whose two handlers are empty, and route planning answers. Of the answers,
 * only the cycling one draws anything.
 */
public class PlayMap extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {


    // 公用地图控件
    @BindView(R.id.mMapView)
    MapView mMapView;
    // 左上角返回图标
    @BindView(R.id.ib_back_left)
    ImageButton mIbBackLeft;
    // 右上角导航按钮
    @BindView(R.id.ib_back_right)
    ImageButton mIbBackRight;
    // 当前位置到目的地的距离
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.top_view)
    View mTopView;

    // 标签切换栏控件
    @BindView(R.id.segmentTag)
    SegmentTabLayout mSegmentTag;
    // 路线标签
    @BindView(R.id.text_route_tag)
    TextView mTextRouteTag;
    // 目的地
    @BindView(R.id.text_route_name)
    TextView mTextRouteName;
    // 目的地详细地址
    @BindView(R.id.text_route_address)
    TextView mTextRouteAddress;
    // 目的地电话号码
    @BindView(R.id.text_route_phone)
    TextView mTextRoutePhone;
    // 复制目的地详细地址
    @BindView(R.id.text_route_copy_address)
    TextView mTextRouteCopyAddress;

    /**
     * Index 0 is the seller tab and 1 the buyer tab, the same values routeType takes.
     */
    private String[] tabTitles;
    //地图实例
    BaiduMap baiduMap = null;

    //定位相关
    LocationClient locationClient;

    //定位数据
    private MyLocationData myLocationData;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    //商家坐标
    private LatLng sellerLatLng = null;
    //买家坐标
    private LatLng buyLatLng = null;
    //起点坐标(目前位置)
    private LatLng startLatLng = null;
    //终点坐标
    private LatLng destLatLng = null;
    //路线类型
    private int routeType = 0;
    //路线规划
    RoutePlanSearch routePlanSearch = null;

    //订单数据
    private RouteOrderInfo orderInfo;
    //定位监听
    public MyLocationListener locationListener = new MyLocationListener();
    /**
     * True until the first location fix. Only that fix sets the start point and starts a search,
     * so later fixes every second move the location dot without replanning.
     */
    boolean firstLocation=true;
    @Override
    protected void initData() {
        tabTitles = new String[]{getString(R.string.tab_label_seller), getString(R.string.tab_label_buyer)};
        mSegmentTag.setTabData(tabTitles);
        // routeType here is the intent's "type" value read in initViews, so the screen opens on
        // the tab the caller chose.
        mSegmentTag.setCurrentTab(routeType);
        //初始化地图显示
        mMapView = findViewById(R.id.mMapView);
        baiduMap = mMapView.getMap();
        // Turns on the location layer so the data passed to setMyLocationData in
        // MyLocationListener is drawn.
        baiduMap.setMyLocationEnabled(true);

        //初始化路线搜索
        routePlanSearch = RoutePlanSearch.newInstance();
        //注册路线消息监听
        routePlanSearch.setOnGetRoutePlanResultListener(this);

        MapStatus.Builder builder = new MapStatus.Builder();

        // An overlook of 0 keeps the map untilted.
        builder.overlook(0);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // 更新标签数据
        updateRouteLabels();
        // 开始定位
        requestLocationPermission();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //沉浸状态栏
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }


    @Override
    public void initListener() {
        mSegmentTag.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // The tab index becomes routeType directly: 0 for seller, 1 for buyer.
                routeType = i;
                // Resets destLatLng before the new search. Before the first fix startLatLng is
                // null, so that search does nothing and a tab switch only changes the labels.
                updateRouteLabels();
                // 重新搜索路线
                searchBikingRoute();
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    @Override
    protected void initViews() {
        DebugLogger.log(separator);
        // The intent must carry a RouteOrderInfo under "orderinfo_key"; without it orderInfo is
        // null and the next line throws. The "type" extra read below defaults to 0, the seller.
        orderInfo = getIntent().getParcelableExtra("orderinfo_key");
        sellerLatLng = orderInfo.getSellerLatLng();
        buyLatLng = orderInfo.getBuyLatLng();
        orderInfo.getSellerAddress();
        orderInfo.getBuyAddress();
        // 判断是去商家还是买家
        routeType = getIntent().getIntExtra("type", 0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_map;
    }

    private void updateRouteLabels() {
        // Any exception is only printed. destLatLng is assigned first on the seller side and last
        // on the buyer side, so a failure on the buyer side can leave the previous destination in
        // place.
        try {
            // routeType 0 is the seller; any other value is treated as the buyer.
            if (routeType == 0) {
                destLatLng = sellerLatLng;
                // 切换商家
                mTextRouteTag.setText(R.string.text_tag_seller);
                mTextRouteTag.setBackgroundResource(R.drawable.circle_blue_color_ffee88);
                mTextRouteName.setText(AppUtils.nullToEmpty(orderInfo.getSellerName()));
            } else {
                mTextRouteTag.setText(R.string.text_tag_buyer);
                // The buyer heading joins the second and third address parts, each null turned
                // into an empty string first.
                mTextRouteName.setText(AppUtils.nullToEmpty(orderInfo.getBuyAddress2()) + AppUtils.nullToEmpty(orderInfo.getBuyAddress3()));
                mTextRouteTag.setBackgroundResource(R.drawable.circle_buy_color_ffee88);
                destLatLng = buyLatLng;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ib_back_left, R.id.ib_back_right, R.id.text_route_phone, R.id.text_route_copy_address})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.ib_back_left:
                finish();
                break;
            case R.id.text_route_phone:
                // 拨打电话
                String phone = routeType == 0 ? orderInfo.getSellerPhone() : orderInfo.getBuyPhone();
                // The number follows the current tab, so the one dialled changes with the selected
                // destination.
                callPhone(phone);
                break;
            case R.id.text_route_copy_address:
                // 拷贝地址
                String address = routeType == 0 ? orderInfo.getSellerAddress() : orderInfo.getBuyAddress();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(address);
                showToast(getString(R.string.text_tag_copy_success));
                break;
            case R.id.ib_back_right:
                // 开始导航
                launchNavigation();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // locationClient is created only in startLocation, so it stays null when location
        // permission was never granted.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        // A route search on its way answers no more.
        routePlanSearch.destroy();
        baiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // With mMapView null, MyLocationListener ignores any fix that still arrives.
        mMapView = null;
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the result to PermissionHelper. The requests in this class use code 110 for
        // location and 1101 for phone calls.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }


    /**
     * 定位监听
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Called for each fix from the client started in startLocation, about every 1000 ms as
         * configured there.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // 1.判断确保获取到了数据
            if (bdLocation == null || mMapView == null) {
                return;
            }
            // 2.储存当前经纬度
            latitude = bdLocation.getLatitude();
            // Every fix, not only the first, updates the stored coordinates and the location dot,
            // which uses the fix radius as its accuracy circle.
            longitude = bdLocation.getLongitude();
            // 3.设置定位数据
            myLocationData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    // 纬度
                    .latitude(bdLocation.getLatitude())
                    // 经度
                    .longitude(bdLocation.getLongitude()).build();
            // 4.最后传入定位数据到地图控件中
            baiduMap.setMyLocationData(myLocationData);
            // 初始化起点位置
            if(firstLocation){
                firstLocation=false;
                // The start point is fixed at this first position and is not updated as the rider
                // moves, so later routes and distances all start here.
                startLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centres on the start at zoom 13. A route drawn later replaces this view through
                // zoomToSpan.
                builder.target(startLatLng).zoom(13.0f);

                // startLatLng has just become non-null, so the search below runs if
                // updateRouteLabels has already set destLatLng.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // 搜索路线
                searchBikingRoute();
            }
        }

    }


    /**
     * In this class it runs only from the location permission callback. Each call builds a new
     * client registered with the same listener.
     */
    public void startLocation() {
        //创建LocationClient
        locationClient = new LocationClient(this);
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //是否打开GPS
        // bd09ll asks for Baidu's own latitude/longitude system, the one the map and route search
        // here use.
        option.setCoorType("bd09ll"); //设置返回值的坐标类型。
        // Requests repeat every 1000 ms, so onReceiveLocation fires continually and firstLocation
        // limits the search to one.
        option.setScanSpan(1000); //设置发起定位请求的间隔时间为1000ms

        locationClient.setLocOption(option);
        locationClient.start();
    }


    private void callPhone(final String phone) {

        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.setRequestCode(1101);
        permissionHelper.setPermissions("android.permission.CALL_PHONE");
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                Logger.d("成功授予gps限:");
                // The call starts only after CALL_PHONE is granted. On denial a toast is shown
                // instead.
                AppUtils.callPhone(phone);
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.show(PlayMap.this,getString(R.string.permission_phone_call_fail));
            }
        });
    }

    private void requestLocationPermission() {
        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.setRequestCode(110);
        // Both coarse and fine location are requested. If they are refused, startLocation never
        // runs, startLatLng stays null, and no route or distance appears.
        permissionHelper.setPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        );
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                Logger.d("成功授予gps限:");
                // 已授予定位权限，开始定位
                startLocation();
            }

            @Override
            public void onDenied(int requestCode) {
                // 未授予定位权限，提示用户
                ToastUtils.show(PlayMap.this,getString(R.string.permission_gps_fail));

            }
        });
    }

    /**
     * 开始导航：依次尝试百度地图、高德地图、腾讯地图
     */
    private void launchNavigation() {
        // Baidu Maps is used only when it is installed and the application-wide location is known.
        // Otherwise control falls through to Amap, then Tencent Maps, then a toast.
        if (MapNavigator.isAppInstalled("com.baidu.BaiduMap")) {
            if (JXFRiderApp.Companion.getLocation() != null) {
                // The origin here is JXFRiderApp's stored location, not startLatLng. destLatLng
                // comes from the current tab.
                MapNavigator.startBaiduNavi(this.activity, "com.veltatec.jxfrider", JXFRiderApp.Companion.getLocation(), this.destLatLng);
                return;
            }
        }
        if (MapNavigator.isAppInstalled("com.autonavi.minimap")) {
            // Only the destination coordinates are passed to Amap; no origin is given here.
            MapNavigator.startAmapNavi(this.activity, "com.veltatec.jxfrider", "OnRideNavi", "elebike",
                    destLatLng.latitude, destLatLng.longitude, "0");
        } else if (MapNavigator.isAppInstalled("com.tencent.map")) {
            MapNavigator.startQqNavi(this.activity, "bike", "", "", "CurrentLocation", "", this.destLatLng, "",
                    "com.veltatec.jxfrider");
        } else {
            showToast(getString(R.string.text_no_map_app));
        }
    }


    /****************************************** 地图规划路线开始 **********************************************/
    /**
     * 在地图上标注当前位置（起点）
     */
    public void addStartMarker() {
        // This places the start icon at startLatLng, the rider's position. It
        // has to run after baiduMap.clear(), or the marker would be wiped.
        try {
            // 2.创建BitmapDescriptor对象，需要定位图标的样式
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.start);
            // 3.配置MarkerOptions以便设置地图中标记的位置和图标，在改选项中设置标记的值
            MarkerOptions markerOptions = new MarkerOptions().position(startLatLng).icon(bitmapDescriptor);
            // 4.将自定义图标显示在地图上
            baiduMap.addOverlay(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索路线信息
     */
    public void searchBikingRoute() {
        // Both ends are needed. destLatLng is null when the order gave no LatLng for the chosen
        // side.
        if (destLatLng != null && startLatLng != null) {
            // Clearing first removes the old route and markers. The start marker is re-added
            // below, and the new route is drawn when the answer arrives in onGetBikingRouteResult.
            baiduMap.clear();
            PlanNode startNode = PlanNode.withLocation(startLatLng);
            PlanNode endNode = PlanNode.withLocation(destLatLng);
            // 骑行路线规划
            routePlanSearch.bikingSearch((new BikingRoutePlanOption())
                    .from(startNode).to(endNode).ridingType(1));
            addStartMarker();
        }

    }


    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast(getString(R.string.get_route_fail));
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
        if (massTransitRouteResult == null || massTransitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, getString(R.string.get_route_fail), Toast.LENGTH_SHORT).show();
        }
        if (massTransitRouteResult != null && massTransitRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, getString(R.string.get_route_fail), Toast.LENGTH_SHORT).show();
        }
        if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        // A null bound field ends handling before any view is touched.
        if (mTextRouteAddress == null) {
            return;
        }
        // A failed search shows a toast but, unless the error is an ambiguous address, still falls
        // through to the address and distance update at the end.
        if (bikingRouteResult == null || bikingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, getString(R.string.get_route_fail), Toast.LENGTH_SHORT).show();
        }
        // An ambiguous start or end shows a reminder dialog and returns before the distance
        // update.
        if (bikingRouteResult != null && bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(activity);
            dialogBuilder.build();
            dialogBuilder.setTitle(getString(R.string.text_remind));
            dialogBuilder.setMessage("检索地址有歧义，请重新设置。\n可通过getSuggestAddrInfo()接口获得建议查询信息");
            dialogBuilder.setConfirmButton(getString(R.string.ensure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            dialogBuilder.show();
            return;
        }
        if (bikingRouteResult != null && bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //创建骑行路线规划线路覆盖物
            if (bikingRouteResult.getRouteLines().size() > 1) {

                BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
                // The overlay also becomes the map's marker click listener, replacing any earlier
                // one.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(bikingRouteResult.getRouteLines().get(0));
                overlay.addToMap();
                // Fits the camera to the route, replacing the zoom-13 view from the first fix.
                overlay.zoomToSpan();
            } else if (bikingRouteResult.getRouteLines().size() == 1) {
                //自动缩放地图
                BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
                baiduMap.setOnMarkerClickListener(overlay);

                overlay.setData(bikingRouteResult.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } else {
                Log.d("route result", "结果数<0");
                return;
            }

        }
        if (routeType == 0) {
            //计算起点终点之间的距离，然后显示到地址栏
            String distance = NumberUtils.formatDistance(DistanceUtil.getDistance(startLatLng, orderInfo.getSellerLatLng()));
            mTextRouteAddress.setText(AppUtils.nullToEmpty(orderInfo.getSellerAddress()));
            tv_address.setText(distance);
        } else {
            //计算起点终点之间的距离，然后显示到地址栏
            String distance = NumberUtils.formatDistance(DistanceUtil.getDistance(startLatLng, orderInfo.getBuyLatLng()));
            // On the buyer side this line shows getBuyName(), while updateRouteLabels put the
            // buyer address parts in the name line.
            mTextRouteAddress.setText(AppUtils.nullToEmpty(orderInfo.getBuyName()));
            tv_address.setText(distance);
        }
    }


    /**
     * 自定义骑行规划类，自定义起点和终点图标
     */
    private class BikingRouteOverlay extends RouteOverlay {

        public BikingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (showRouteIcons) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_route_start);
            }
            return null;
        }

        /**
         * Supplies the end icon of the drawn route, chosen between seller and buyer.
         */
        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (showRouteIcons) {
                // routeType is read when the overlay asks for the icon, so the icon matches the
                // tab selected when the route is drawn.
                return BitmapDescriptorFactory.fromResource(routeType == 0 ? R.mipmap.to_seller : R.mipmap.to_buy);
            }
            return null;
        }
    }

    /**
     * Read by both BikingRouteOverlay icon methods. Nothing in this class changes it, so both
     * icons are always supplied.
     */
    boolean showRouteIcons = true;
    /****************************************** 地图规划路线结束 **********************************************/

}
