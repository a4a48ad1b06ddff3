/*
 * Shows a rider the route from the current location to one stop of an order: the seller or the
 * buyer, selected by `routeType`. `initViews` reads the order from the intent, prepares the map
 * and the route search, and sets the end point through `refreshRouteTab`. `onStart` asks for
 * location permission, and a grant starts periodic location fixes. Each fix updates `startLatLng`
 * and draws the rider's position. Only the first fix starts a biking search, and
 * `onGetBikingRouteResult` then draws the route and writes the straight-line distance. Switching
 * tabs changes `routeType`, the end point and the route together. The top-right button hands
 * navigation over to an installed map app.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.DotOptions;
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
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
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
 * 导航(去)
 */

public class RoutePlanActivity extends BaseActivity implements
        OnGetRoutePlanResultListener, BaiduMap.OnMapClickListener {
    @BindView(R.id.ib_back_left)
    ImageButton mIbBackLeft;
    @BindView(R.id.ib_back_right)
    ImageButton mIbBackRight;
    @BindView(R.id.text_route_tag)
    TextView mTextRouteTag;
    @BindView(R.id.text_route_name)
    TextView mTextRouteName;
    @BindView(R.id.text_route_address)
    TextView mTextRouteAddress;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.text_route_phone)
    TextView mTextRoutePhone;
    @BindView(R.id.text_route_copy_address)
    TextView mTextRouteCopyAddress;
    @BindView(R.id.topView)
    View mTopView;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.segmentTag)
    SegmentTabLayout mSegmentTag;

    /**
     * Created on the first call to `startLocation` and reused after that; it is stopped in
     * `onDestroy`.
     */
    public LocationClient locationClient;
    /**
     * While true, the route overlay gets start and end icons; if false, both icon getters return
     * null.
     */
    boolean showMarkers = true;
    BaiduMap baiduMap = null;

    RoutePlanSearch routePlanSearch = null;
    private String[] tabTitles;
    /**
     * Also used as the segment tab index, so the order of `tabTitles` must match: index 0 is the
     * seller and index 1 the buyer.
     */
    private int routeType = 0;//0去商家 1去配送点
    private RouteOrderInfo orderInfo;
    /**
     * Both flags start as true and are cleared by the first location fix, so the camera move and
     * the biking search happen once.
     */
    private boolean firstRouteSearch = true;
    private boolean firstLocate = true;
    /**
     * The location and phone permission requests both use this same code.
     */
    private int requestCode = 100;

    /**
     * Both values are overwritten with the order's coordinates in `initViews`, before
     * `refreshRouteTab` reads them.
     */
    LatLng sellerLatLng = new LatLng(39.947246, 116.414977);
    LatLng buyLatLng = new LatLng(20.0634730000, 110.3348680000);
    /**
     * Stays null until the first location fix, and `searchBikingRoute` does nothing while it is
     * null.
     */
    LatLng startLatLng = null;
    LatLng endLatLng = null;

    private BikeNaviLaunchParam naviLaunchParam;
    private BikeNavigateHelper navigateHelper;
    private LocationListener locationListener = new LocationListener();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_plan;
    }

    /**
     * If the permission is granted, location updates start. If it is denied, only a toast is
     * shown, so no fix arrives and no route is searched.
     */
    private void requestLocationPermission() {
        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.setRequestCode(requestCode);
        permissionHelper.setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                Logger.d("成功授予gps限:");
                startLocation();
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.show(RoutePlanActivity.this, getString(R.string.tip_permission_location));
            }
        });
    }

    /**
     * Asks for CALL_PHONE on every tap and dials only after the grant; `phone` is captured by the
     * callback.
     */
    private void dialPhone(String phone) {
        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.setRequestCode(requestCode);
        permissionHelper.setPermissions(Manifest.permission.CALL_PHONE);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                Logger.d("成功授予gps限:");
                AppUtils.callPhone(phone);
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.show(RoutePlanActivity.this, getString(R.string.tip_permission_phone));
            }
        });
    }

    /**
     * The client and its options are built only on the first call. Every call runs `start`, so
     * each `onStart` after a grant restarts updates. Fixes are requested every 5000 ms in bd09ll
     * coordinates, the system used by the map's LatLng values. The GPS is not opened.
     */
    private void startLocation() {
        if (null == locationClient) {
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setScanSpan(5000);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setAddrType("all");
            option.setOpenGps(false);
            option.setLocationNotify(false);
            option.setNeedDeviceDirect(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener);
        }
        locationClient.start();
    }


    /**
     * Keeps the end point and the labels in step with `routeType`. It needs `orderInfo` to be set
     * already. For a buyer (`routeType` 1), the name is address part 2 followed by part 3, with
     * null parts shown as empty.
     */
    private void refreshRouteTab() {
        if (routeType == 0) {
            endLatLng = sellerLatLng;
            mTextRouteTag.setText(R.string.route_store);
            mTextRouteTag.setBackgroundResource(R.drawable.selector_route_seller_tag);
            mTextRouteName.setText(AppUtils.nullToEmpty(orderInfo.getSellerName()));
        } else {
            mTextRouteTag.setText(R.string.route_receive);
            mTextRouteName.setText(AppUtils.nullToEmpty(orderInfo.getBuyAddress2())
                    + AppUtils.nullToEmpty(orderInfo.getBuyAddress3()));
            mTextRouteTag.setBackgroundResource(R.drawable.selector_route_buyer_tag);
            endLatLng = buyLatLng;
        }
    }


    /**
     * The intent must carry a parcelable under "orderinfo_key", because its coordinates are read
     * at once.
     */
    @Override
    public void initViews() {
        DebugLogger.log(context);
        tabTitles = new String[]{getString(R.string.tv_store_pickup), getString(R.string.buyer)};
        orderInfo = getIntent().getParcelableExtra("orderinfo_key");
        sellerLatLng = orderInfo.getSellerLatLng();
        buyLatLng = orderInfo.getBuyLatLng();

        orderInfo.getSellerAddress();
        orderInfo.getBuyAddress();
        orderInfo.getBuyAddress2();
        // With no "type" extra, the screen starts on the seller route (0).
        routeType = getIntent().getIntExtra("type", 0);

        // Looks the map view up directly by id, and `baiduMap` is taken from it.
        mMapView = findViewById(R.id.mapView);
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(this);

        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);

        // If getting the navigation helper fails, the error is logged and `navigateHelper` stays
        // null. The TTS player it receives returns 0 and plays nothing.
        try {
            navigateHelper = BikeNavigateHelper.getInstance();
            navigateHelper.setTTsPlayer(new IBTTSPlayer() {
                @Override
                public int playTTSText(String s, boolean b) {
                    return 0;
                }
            });
        } catch (Exception e) {
            Logger.e(e, "e");
        }
        // The tab is selected before `refreshRouteTab` runs, so the tab and the labels show the
        // same route type.
        mSegmentTag.setTabData(tabTitles);
        mSegmentTag.setCurrentTab(routeType);
        refreshRouteTab();
    }

    @Override
    public void initListener() {
        mSegmentTag.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // `refreshRouteTab` must run before `searchBikingRoute`, because the search reads
                // the `endLatLng` it sets.
                routeType = position;
                refreshRouteTab();
                searchBikingRoute();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses `mTopView` as the spacer for the status bar area.
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, so location updates restart after each
        // return to the screen once permission is granted.
        requestLocationPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.ib_back_left, R.id.ib_back_right, R.id.text_route_phone, R.id.text_route_copy_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back_left:
                finish();
                break;
            case R.id.ib_back_right:
                launchNavigation();
                break;
            case R.id.text_route_phone:
                // The tapped phone number and the copied address both follow the selected tab: the
                // seller when `routeType` is 0, otherwise the buyer.
                dialPhone(routeType == 0 ? orderInfo.getSellerPhone() : orderInfo.getBuyPhone());
                break;
            case R.id.text_route_copy_address:
                String addr = routeType == 0 ? orderInfo.getSellerAddress() : orderInfo.getBuyAddress();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(addr);
                showToast(getString(R.string.tip_copy_sucess));
                break;
        }
    }

    /**
     * Apps are tried in a fixed order: Baidu Maps, then Amap, then Tencent Maps, and a toast if
     * none is installed. Baidu is used only when the app-wide location is also non-null. For
     * example, if Baidu Maps is installed but that location is null, the Amap check runs next.
     * Only the Baidu launch gets a start point; the others get just `endLatLng`.
     */
    private void launchNavigation() {
        if (MapNavigator.isAppInstalled("com.baidu.BaiduMap") && JXFRiderApp.Companion.getLocation() != null) {
            MapNavigator.startBaiduNavi(activity, "com.veltatec.jxfrider", JXFRiderApp.Companion.getLocation(), endLatLng);
        } else if (MapNavigator.isAppInstalled("com.autonavi.minimap")) {
            //高德地图
            MapNavigator.startAmapNavi(activity, "com.veltatec.jxfrider", "OnRideNavi", "elebike", endLatLng.latitude, endLatLng.longitude, "0");
        } else if (MapNavigator.isAppInstalled("com.tencent.map")) {
            //腾讯地图
            MapNavigator.startQqNavi(activity, "bike", "", "", "CurrentLocation", "", endLatLng, "", "com.veltatec.jxfrider");
        } else {
            showToast(getString(R.string.tip_install_map));
        }
    }

    /**
     * 发起骑行路线规划搜索
     */
    public void searchBikingRoute() {
        // The map is cleared even when no search follows. This removes the old route, the position
        // dots and the markers, so a search while `startLatLng` is null leaves an empty map.
        baiduMap.clear();
        if (endLatLng != null && startLatLng != null) {
            PlanNode stNode = PlanNode.withLocation(startLatLng);
            PlanNode enNode = PlanNode.withLocation(endLatLng);
            routePlanSearch.bikingSearch((new BikingRoutePlanOption())
                    .from(stNode)
                    .to(enNode)
                    .ridingType(1));
        }

    }


    /**
     * Failures while building the marker are caught and printed, so a bad icon id does not break
     * the location callback that calls this.
     */
    public void addMarker(LatLng latLng, int icon) {
        try {
            MarkerOptions option = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(icon));
            baiduMap.addOverlay(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the biking search, this does no null check, so both points must be set. Its result
     * reaches `onGetDrivingRouteResult`, which draws nothing and shows a toast only on failure.
     */
    public void searchDrivingRoute() {
        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        PlanNode startNode = PlanNode.withLocation(startLatLng);
        PlanNode endNode = PlanNode.withLocation(endLatLng);
        option.from(startNode);
        option.to(endNode);
        routePlanSearch.drivingSearch(option);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The search object, the location client and the MapView are released here. The MapView must
     * get every lifecycle call forwarded to it.
     */
    @Override
    protected void onDestroy() {
        // Released before `super.onDestroy`. The null checks cover a search that was never created
        // and a client that never started because permission was not granted.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The map view is resumed before `super` here and paused before `super` in `onPause`.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Permission results are passed to PermissionHelper, which calls the callbacks registered in
     * requestLocationPermission and dialPhone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result and any error code produce the same toast.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, getString(R.string.tip_reset_route), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, getString(R.string.tip_reset_route), Toast.LENGTH_SHORT).show();
        }
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
//检索地址有歧义
        }
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, getString(R.string.tip_reset_route), Toast.LENGTH_SHORT).show();
        }
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            result.getSuggestAddrInfo();
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, getString(R.string.tip_reset_route), Toast.LENGTH_SHORT).show();
        }
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
//检索地址有歧义

        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }

    /**
     * An ambiguous address shows a dialog and stops. A successful result draws the first route
     * line, and an empty one stops. Any other error, or no result, shows a toast and still falls
     * through to the distance update.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, getString(R.string.tip_reset_route), Toast.LENGTH_SHORT).show();
        }
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //检索地址有歧义
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
            builder.build();
            builder.setTitle(getString(R.string.tip));
            builder.setMessage("检索地址有歧义，请重新设置。\n可通过getSuggestAddrInfo()接口获得建议查询信息");
            builder.setConfirmButton(getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            builder.show();
            return;
        } else if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The branches for more than one line and for exactly one line do the same thing: they
            // draw only the first route line. An empty list returns before the distance is
            // written.
            if (result.getRouteLines().size() > 1) {
                BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
                // Marker taps on the map now go to this overlay.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } else {
                if (result.getRouteLines().size() == 1) {
                    BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                } else {
                    Log.d("route result", "结果数<0");
                    return;
                }
            }
        }

        // The text is the straight-line distance from `startLatLng` to the stop, not the length of
        // the route. It is written even after a failed search.
        if (routeType == 0) {
            double distance = DistanceUtil.getDistance(startLatLng, orderInfo.getSellerLatLng());
            String dis = NumberUtils.formatDistance(distance);
            mTextRouteAddress.setText(AppUtils.nullToEmpty(orderInfo.getSellerAddress()));
            tv_address.setText(dis);
        } else {
            double distance = DistanceUtil.getDistance(startLatLng, orderInfo.getBuyLatLng());
            String dis = NumberUtils.formatDistance(distance);
            // For the buyer tab, this field gets the buyer's name, while the seller tab shows the
            // seller's address.
            mTextRouteAddress.setText(AppUtils.nullToEmpty(orderInfo.getBuyName()));
            tv_address.setText(dis);
        }
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping anywhere on the map closes any open info window.
        baiduMap.hideInfoWindow();
    }


    /**
     * Receives one callback per fix, about every 5 s as set in `startLocation`. All of its work
     * touches the map.
     */
    public class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && mMapView != null) {
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locationData);
                // The camera centers on the rider at zoom 10 only for the first fix, so later
                // fixes never move a map the user has panned.
                if (firstLocate) {
                    LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(position).zoom(10.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    firstLocate = false;
                }

                startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                Logger.i("startLatLng:" + startLatLng);
                // A new dot is added on every fix, and dots build up until the next
                // `baiduMap.clear`.
                DotOptions dot = new DotOptions().center(startLatLng).color(0xAAFF0000);

                baiduMap.addOverlay(dot);
                // A driving search is sent on every fix, while a biking search is sent only on the
                // first.
                searchDrivingRoute();
                Logger.d("addr:" + location.getAddrStr());
                if (firstRouteSearch) {
                    // This clears the map, so the dot just added is removed on the first fix. The
                    // marker below is added after the clear and stays.
                    searchBikingRoute();
                    firstRouteSearch = false;
                    naviLaunchParam = new BikeNaviLaunchParam().stPt(startLatLng).endPt(endLatLng).vehicle(1);
                }
                // One marker is added per fix and is not removed until the map is cleared again.
                addMarker(startLatLng, R.mipmap.icon_biclemann);
            }
        }
    }


    /**
     * Supplies the start and end icons used when `RouteOverlay` draws a biking route line.
     */
    private class BikingRouteOverlay extends RouteOverlay {

        public BikingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (showMarkers) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_start);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (showMarkers) {
                // The end icon is chosen from `routeType` at drawing time, so it matches the tab
                // that was active when the result arrived.
                return BitmapDescriptorFactory.fromResource(routeType == 0 ? R.mipmap.selector_route_seller_tag_detail : R.mipmap.selector_route_buyer_tag_detail);
            }
            return null;
        }
    }
}
