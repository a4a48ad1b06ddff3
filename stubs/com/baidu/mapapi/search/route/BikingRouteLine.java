// Stand-in for Baidu Map SDK's BikingRouteLine (not served by any registry): a cycling route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

public class BikingRouteLine extends RouteLine<BikingRouteLine.BikingStep> {
    public BikingRouteLine(List<BikingStep> steps) {
        super(steps);
    }

    /** 路线中的一段：依次经过的点 */
    public static class BikingStep {
        private final List<LatLng> wayPoints;

        public BikingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
