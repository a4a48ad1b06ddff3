/*
 * Shows the rider's live position on a map and draws every order in three order lists (new,
 * heading to the seller, heading to the customer). For each order it places a seller marker, a
 * customer marker and one polyline from the rider through the seller to the customer. initViews
 * reads the three OrderBean extras, keeps only state "0" new orders and sets up the map, then asks
 * for location permission. Once permission is granted, a location client delivers a fix about
 * every second. The first fix recentres the map and calls drawRoutes. EventBus OrderBean events
 * replace one of the three beans, and a type "3" event arms a redraw on the next fix.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.permission.PermissionHelper;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.OrderBean;
import com.veltatec.jxfrider.utils.ToastUtils;

import com.orhanobut.logger.Logger;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobMapActivity extends BaseActivity implements BaiduMap.OnMapClickListener {

    /**
     * Intent extra keys for the seller and buyer coordinates read in initViews.
     */
    public String sellerLatLngKey="seller_latlng_key";
    public String buyLatLngKey="buy_latlng_key";

    @BindView(R.id.ib_back_left)
    ImageButton mIbBackLeft;
    @BindView(R.id.v_top)
    View mTopView;


    private LatLng seller_latLng=new LatLng(39.947246,116.414977);//商家坐标，测试用
    private LatLng buy_latLng=new LatLng(20.063473,110.334868);//买家坐标，测试用

    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Stays null until the first fix arrives. drawRoutes uses it for the rider marker and as the
     * first point of every polyline.
     */
    LatLng myLocation=null;
    //定位客户端
    public LocationClient locationClient = null;
    //定位监听器
    private JobMapActivity.LocationReceiver locationReceiver=new JobMapActivity.LocationReceiver();
    /**
     * Assigned in initViews. initListener, drawRoutes and the location listener all dereference
     * it, so they depend on initViews having run first.
     */
    BaiduMap baiduMap = null;
    //是否是首次定位
    private boolean isFirstLocate = true;
    //路线点列表
    List<LatLng> polylinePoints=new ArrayList<>();

    /**
     * Passed to PermissionHelper as the code of the location permission request.
     */
    private int requestCode = 100;


    /**
     * Each bean supplies one list to drawRoutes: rider_order_new_list, rider_order_to_seller_list
     * and rider_order_to_client_list respectively. All three must be non-null by the time routes
     * are drawn.
     */
    OrderBean newOrder;
    OrderBean toSellerOrder;
    OrderBean toClientOrder;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_map;
    }

    @Override
    public void initListener() {
        // Dereferences baiduMap, so this must run after initViews has assigned it.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus arg0, int temp) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
                //地图状态改变结束
                zoomLevel = arg0.zoom;
            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {

            }
        });
    }
    /**
     * Removes, in place, every new order whose order_state_seconds is not exactly "0". The i--
     * makes the element that shifts into slot i get checked too. For states ["0","5","7","0"]: at
     * i=1 "5" is removed, i steps back and forward to 1, then "7" is removed, leaving ["0","0"].
     * newOrder and its list must be non-null.
     */
    public  void filterOrders(){
        for(int i=0;i<newOrder.rider_order_new_list.size();i++){
            if(!"0".equals(newOrder.rider_order_new_list.get(i).order_state_seconds)){
                newOrder.rider_order_new_list.remove(i);
                i--;
            }
        }
    }
    @Override
    public void initViews() {
        DebugLogger.log(separator);
        // Registered here and unregistered in onDestroy, so getData receives OrderBean posts only
        // while the activity exists.
        EventBus.getDefault().register(this);

        requestLocationPermission();//请求地图定位权限
        // The extras "orderBean1", "orderBean2" and "orderBean3" fill newOrder, toSellerOrder and
        // toClientOrder.
        newOrder=(OrderBean)getIntent().getSerializableExtra("orderBean1");
        toSellerOrder=(OrderBean)getIntent().getSerializableExtra("orderBean2");
        toClientOrder=(OrderBean)getIntent().getSerializableExtra("orderBean3");
        LatLng from = getIntent().getParcelableExtra(sellerLatLngKey);
        LatLng to = getIntent().getParcelableExtra(buyLatLngKey);
        // Filtering before any fix arrives means the first drawRoutes only sees new orders in
        // state "0".
        filterOrders();
        int type = getIntent().getIntExtra("type", 0);//订单类型

        mMapView = this.findViewById(R.id.map_view);
        baiduMap=mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);//开启定位图层
        baiduMap.setOnMapClickListener(this);//消除地图窗口
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(OrderBean orderBean){
        switch (orderBean.type){
            case "1":
                // Posts a fresh OrderBean on the default bus before storing the received one.
                EventBus.getDefault().post(new OrderBean());
                newOrder=orderBean;
                break;
            case "2":
                toSellerOrder=orderBean;
                break;
            case "3":
                toClientOrder=orderBean;
                break;
        }

        // Runs for every event type, so the new-order list is filtered again even when only a
        // seller or customer list changed.
        filterOrders();
        if("3".equals(orderBean.type)){
            // Re-arms the first-fix branch, so the next location fix recentres the map and redraws
            // every route with the updated beans.
            isFirstLocate=true;
            requestLocationPermission();
        }
    }
    private void startLocation() {
        // Only the first call builds and starts the client. Later calls, for example after a type
        // "3" event, leave the running client in place, and it keeps delivering fixes.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            //设置定位监听者
            locationClient.registerLocationListener(locationReceiver);
            //配置定位
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);//设置开启GPS
            option.setCoorType("bd09ll");//设置坐标类型
            // A span of 1000 ms asks for a fix roughly every second. Each fix passes through
            // LocationReceiver.onReceiveLocation.
            option.setScanSpan(1000);//发起定位请求的时间间隔
            locationClient.setLocOption(option);
            locationClient.start();//开始定位
        }
    }

    @Override
    protected void onDestroy() {
        // Fixes stop with the screen.
        if (locationClient != null) {
            locationClient.stop();
        }
        // Releases the map view's resources before the base class tears down the activity.
        mMapView.onDestroy();
        super.onDestroy();
        // Stops OrderBean events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    // 定义系统所需的动态权限
    private void requestLocationPermission() {
        // PermissionHelper asks for both the coarse and fine location permissions under
        // requestCode. Results come back through onRequestPermissionsResult.
        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.setRequestCode(requestCode);
        permissionHelper.setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // 成功授予权限
                Logger.d("成功授予gps限:");
                // Location updates start only after permission is granted. On denial only a toast
                // is shown, so the map never centres or draws routes.
                startLocation();

            }
            @Override
            public void onDenied(int requestCode) {
                // 授予权限失败
                ToastUtils.show(JobMapActivity.this, getString(R.string.gpserror));
            }
        });
    }
    @OnClick({R.id.ib_back_left})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler. It closes the activity.
        if (view.getId() == R.id.ib_back_left) {
            finish();
        }
    }

    /**
     * Every result goes to PermissionHelper; requestCode is not checked here.
     */
    @Override//处理权限请求结果
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /*
     * 自定义的 百度locationListener 类,接收定位结果后会自动调用.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView销毁后不在处理新接受的位置
            if (location == null || mMapView == null) {
                return;}
            MyLocationData myLocationData = new MyLocationData.Builder()
                    //设置精度圈（小圈）
                    .accuracy(location.getRadius()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            // Updates the my-location layer that initViews enabled. The accuracy circle's radius
            // comes from the fix.
            baiduMap.setMyLocationData(myLocationData);
            if (isFirstLocate) { //如果是首次定位
                isFirstLocate = false;
                myLocation=new LatLng(location.getLatitude(), location.getLongitude());
                //缩放至合适比例
                MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
                // Zoom level 15 centred on the rider. The change is animated rather than applied
                // instantly.
                mapStatusBuilder.target(myLocation).zoom(15f);//缩放倍率
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build());
                baiduMap.animateMapStatus(mapStatusUpdate);//标出来
                //标出路线
                drawRoutes();
            }
        }
    }

    //多点连线 多点标点
    public void drawRoutes(){
        // Removes every overlay, markers and polylines alike, so a redraw replaces the previous
        // routes instead of stacking on top of them.
        baiduMap.clear();//清空地图标志物
        // A failure while building or adding the rider marker is only printed; the order routes
        // below are still drawn.
        try {
            BitmapDescriptor myBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_riderlocation);
            MarkerOptions myMarkerOptions = new MarkerOptions()
                    .position(myLocation)
                    .icon(myBitmapDescriptor);
            baiduMap.addOverlay(myMarkerOptions);
        }catch (Exception e){
            e.printStackTrace();
        }

        // All three loops build the same thing for one order: two markers and one polyline rider
        // -> seller -> customer. For example, 2 new orders, 1 to-seller order and 0 to-client
        // orders give 1 rider marker, 6 order markers and 3 lines.
        for(int i=0;i<newOrder.rider_order_new_list.size();i++){
            polylinePoints.clear();
            LatLng sellerLatLng = new LatLng(parseCoordinate(newOrder.rider_order_new_list.get(i).seller_latitude), parseCoordinate(newOrder.rider_order_new_list.get(i).seller_longitude));//商户坐标
            LatLng buyerLatLng = new LatLng(parseCoordinate(newOrder.rider_order_new_list.get(i).buyer_latitude), parseCoordinate(newOrder.rider_order_new_list.get(i).buyer_longitude));//顾客坐标
            polylinePoints.add(myLocation);//我的坐标
            polylinePoints.add(sellerLatLng);//商户坐标
            polylinePoints.add(buyerLatLng);//顾客坐标
            addMarker(sellerLatLng,R.drawable.ic_seller_marker);//商户坐标点
            addMarker(buyerLatLng,R.drawable.ic_buyer_marker);//顾客坐标点
// 连线样式 透明度和颜色的组合

            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(5)
                    .color(0xAAFF0000)
                    .points(polylinePoints);
            baiduMap.addOverlay(polylineOptions);
        }
        // Same drawing for orders on their way to the seller.
        for(int i=0;i<toSellerOrder.rider_order_to_seller_list.size();i++){
            polylinePoints.clear();
            LatLng sellerLatLng = new LatLng(parseCoordinate(toSellerOrder.rider_order_to_seller_list.get(i).seller_latitude), parseCoordinate(toSellerOrder.rider_order_to_seller_list.get(i).seller_longitude));//商户坐标
            LatLng buyerLatLng = new LatLng(parseCoordinate(toSellerOrder.rider_order_to_seller_list.get(i).buyer_latitude), parseCoordinate(toSellerOrder.rider_order_to_seller_list.get(i).buyer_longitude));//顾客坐标
            polylinePoints.add(myLocation);//我的坐标
            polylinePoints.add(sellerLatLng);//商户坐标
            polylinePoints.add(buyerLatLng);//顾客坐标
            addMarker(sellerLatLng,R.drawable.ic_seller_marker);//商户坐标点
            addMarker(buyerLatLng,R.drawable.ic_buyer_marker);//顾客坐标点
            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(5)
                    .color(0xAAFF0000)
                    .points(polylinePoints);
            baiduMap.addOverlay(polylineOptions);
        }
        // Same drawing for orders on their way to the customer.
        for(int i=0;i<toClientOrder.rider_order_to_client_list.size();i++){
            polylinePoints.clear();
            LatLng sellerLatLng = new LatLng(parseCoordinate(toClientOrder.rider_order_to_client_list.get(i).seller_latitude), parseCoordinate(toClientOrder.rider_order_to_client_list.get(i).seller_longitude));//商户坐标
            LatLng buyerLatLng = new LatLng(parseCoordinate(toClientOrder.rider_order_to_client_list.get(i).buyer_latitude), parseCoordinate(toClientOrder.rider_order_to_client_list.get(i).buyer_longitude));//顾客坐标
            polylinePoints.add(myLocation);//我的坐标
            polylinePoints.add(sellerLatLng);//商户坐标
            polylinePoints.add(buyerLatLng);//顾客坐标
            addMarker(sellerLatLng,R.drawable.ic_seller_marker);//商户坐标点
            addMarker(buyerLatLng,R.drawable.ic_buyer_marker);//顾客坐标点
            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(5)
                    .color(0xAAFF0000)
                    .points(polylinePoints);
            baiduMap.addOverlay(polylineOptions);
        }
    }

    //标点
    public void addMarker(LatLng point, int iconResId) {
        // Builds a marker for the given drawable resource and adds it as a map overlay.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(iconResId);
        MarkerOptions markerOptions = new MarkerOptions().position(point).icon(bitmap);
        baiduMap.addOverlay(markerOptions);
    }
    public double parseCoordinate(String coordinate){
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null. An order without numeric coordinates therefore stops
        // drawRoutes partway.
        return Double.parseDouble(coordinate);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    float zoomLevel;
    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map closes any info window that is open.
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onPause() {
        // Forwards the pause to the MapView so its rendering follows the activity's lifecycle.
        mMapView.onPause();
        super.onPause();
    }



    @Override
    protected void onResume() {
        // Forwards the resume to the MapView before the base class resumes.
        mMapView.onResume();
        super.onResume();


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
