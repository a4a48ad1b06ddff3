/*
 * Draws a Baidu biking route on a BaiduMap. setData flattens the route's steps into one point
 * list. addToMap draws those points as a polyline plus optional start and end markers supplied by
 * the subclass hooks, and zoomToSpan recentres the map. The points list is the state all three
 * share, so setData must run first. Marker clicks are left to the map.
 */
package com.veltatec.jxfrider.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行路线覆盖物：把一条骑行路线画到地图上（路线、起点和终点图标），子类给出起终点图标
 */
public abstract class RouteOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap baiduMap;
    private final List<LatLng> points = new ArrayList<>();

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * 起点图标，null 表示不画
     */
    public abstract BitmapDescriptor getStartMarker();

    /**
     * 终点图标，null 表示不画
     */
    public abstract BitmapDescriptor getTerminalMarker();

    public void setData(BikingRouteLine routeLine) {
        // Clearing first lets one overlay take a new route. Points are appended in step order, so
        // the first and last points are the route's two ends.
        points.clear();
        for (BikingRouteLine.BikingStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
    }

    public void addToMap() {
        if (points.isEmpty()) {
            return;
        }
        // A polyline needs at least two points; a one-point route still gets its markers.
        if (points.size() > 1) {
            // addToMap only adds overlays and removes none, so each call draws another copy on the
            // map.
            baiduMap.addOverlay(new PolylineOptions().width(10).color(0xAA00A0FF).points(points));
        }
        BitmapDescriptor start = getStartMarker();
        if (start != null) {
            baiduMap.addOverlay(new MarkerOptions().position(points.get(0)).icon(start));
        }
        BitmapDescriptor end = getTerminalMarker();
        if (end != null) {
            baiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1)).icon(end));
        }
    }

    /**
     * 把地图移到路线中间
     */
    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        LatLng first = points.get(0);
        LatLng last = points.get(points.size() - 1);
        // Only the ends set the centre, and the zoom level is left unchanged: ends (30.0, 120.0)
        // and (30.2, 120.4) give a centre of (30.1, 120.2).
        LatLng center = new LatLng((first.latitude + last.latitude) / 2, (first.longitude + last.longitude) / 2);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click to the map's default handling.
        return false;
    }
}
