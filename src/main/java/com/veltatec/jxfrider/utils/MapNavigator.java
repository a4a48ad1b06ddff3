/*
 * Hands navigation off to external map apps by building their URI-scheme intents. isAppInstalled
 * checks for an app's data directory by package name. Each start method appends query parameters
 * to a scheme prefix and starts an activity with the resulting Uri. The bike-navigation and
 * route-plan methods log and swallow any exception, while startAmapNavi lets exceptions from
 * startActivity reach its caller.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.orhanobut.logger.Logger;

import java.io.File;

public class MapNavigator {

    //检查是否安装了该应用包
    public static boolean isAppInstalled(String packageName) {
        boolean installed = false;
        // installed becomes true only when File.exists reports the directory /data/data/ followed
        // by the package name.
        File file = new File("/data/data/"+packageName);
        if (file.exists()) {
            installed = true;
        }
        return installed;
    }

    public static void startBaiduNavi(Context context,String dev,LatLng start, LatLng end) {

        try {
            StringBuffer intentStr = new StringBuffer("baidumap://map/bikenavi?");

            intentStr.append("&src=").append(dev);
            // Origin and destination go in as latitude,longitude taken straight from the LatLng
            // values, whereas the other two methods first pass the destination through
            // CoordinateUtil.convert.
            intentStr.append("&origin=").append(start.latitude).append(",").append(start.longitude);
            intentStr.append("&destination=").append(end.latitude).append(",").append(end.longitude);

            // Only the data Uri is set on this intent, with no action or target package, so it is
            // resolved by the baidumap scheme.
            Intent intent = new Intent();
            intent.setData(Uri.parse(intentStr.toString()));
            // If no app handles the scheme, startActivity throws ActivityNotFoundException, which
            // the catch below logs.
            context.startActivity(intent);
        } catch(Exception e) {
            Logger.e(e,"e");
        }

    }

    public static void startAmapNavi(Context context, String sourceApplication,
                                     String featureName, String rideType, double lat, double lon, String dev) {


        StringBuffer stringBuffer = new StringBuffer("amapuri://openFeature?sourceApplication=");
        stringBuffer.append(sourceApplication);
        // lat and lon are replaced by the two values CoordinateUtil.convert returns, with index 0
        // used as lat and index 1 as lon.
        double[] bd09_To_GD09 = CoordinateUtil.convert(lat,lon);
        stringBuffer.append("&featureName=").append(featureName);
        stringBuffer.append("&rideType=").append(rideType);
        stringBuffer.append("&lat=").append(bd09_To_GD09[0]);
        stringBuffer.append("&lon=").append(bd09_To_GD09[1]);
        stringBuffer.append("&dev=").append(dev);
        Logger.d("goToNaviActivity:"+ stringBuffer.toString());
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Pinned to package com.autonavi.minimap, so only that app can answer. With no try block
        // here, an ActivityNotFoundException goes to the caller.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);

    }

    /**
     * 启动到腾讯路径规划页面
     *
     * @param from_coord 起点坐标
     * @param to_coord   终点坐标
     */
    public static void startQqNavi(Context context, String type, String coord_type, String from_addr, String from_coord,
                                   String to_addr, LatLng to_coord, String policy, String referer) {

        // Only to_coord is converted. from_coord is used exactly as passed. Optional parameters
        // are added only when non-empty, the address texts encoded. Exceptions are logged and
        // swallowed.
        try {
            double bd_lat = to_coord.latitude;
            double bd_lng = to_coord.longitude;
            // Uses the same conversion as startAmapNavi: index 0 becomes the latitude and index 1
            // the longitude in tocoord.
            double[] bd_points = CoordinateUtil.convert(bd_lat, bd_lng);
            StringBuffer intentStr = new StringBuffer("qqmap://map/");

            intentStr.append("routeplan?");
            intentStr.append("type=").append(type);
            intentStr.append("&fromcoord=").append(from_coord);
            intentStr.append("&tocoord=");
            intentStr.append(bd_points[0]).append(",");
            intentStr.append(bd_points[1]);
            intentStr.append("&referer=").append(referer);

            if (!TextUtils.isEmpty(from_addr)) {
                intentStr.append("&from=").append(Uri.encode(from_addr));
            }

            if (!TextUtils.isEmpty(to_addr)) {
                intentStr.append("&to=").append(Uri.encode(to_addr));
            }

            if (!TextUtils.isEmpty(policy)) {
                intentStr.append("&policy=").append(policy);
            }
            if (!TextUtils.isEmpty(coord_type)) {
                intentStr.append("&coord_type=").append(coord_type);
            }

            Intent intent = new Intent();
            intent.setData(Uri.parse(intentStr.toString()));
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e, "E");
        }

    }
}
