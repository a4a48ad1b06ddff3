// Stand-in for Baidu Map SDK's RoutePlanSearch (not served by any registry): with no map service,
// a route is the straight line between its two ends. The answer comes asynchronously on the main
// thread; a search without both ends answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        List<LatLng> points = straightLine(option.from, option.to);
        final BikingRouteResult result = points == null
                ? new BikingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, Collections.<BikingRouteLine>emptyList())
                : new BikingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(
                        new BikingRouteLine(Collections.singletonList(new BikingRouteLine.BikingStep(points)))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetBikingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        // Only the error code reaches the listener. This stub's DrivingRouteResult holds no route
        // lines, unlike the SDK's, whose getRouteLines() returns the planned routes.
        final DrivingRouteResult result = new DrivingRouteResult(straightLine(option.from, option.to) == null
                ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** 不再回调结果 */
    public void destroy() {
        listener = null;
    }

    private static List<LatLng> straightLine(PlanNode from, PlanNode to) {
        if (from == null || to == null || from.location == null || to.location == null) {
            return null;
        }
        return Arrays.asList(from.location, to.location);
    }
}
