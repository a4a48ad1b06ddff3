// Stand-in for Baidu Map SDK's BikeNaviLaunchParam (not served by any registry): the start, end and
// vehicle of a cycling navigation.
package com.baidu.mapapi.bikenavi.params;

import com.baidu.mapapi.model.LatLng;

public class BikeNaviLaunchParam {
    /**
     * The points and vehicle are discarded here, unlike in the SDK's builder.
     */
    public BikeNaviLaunchParam stPt(LatLng start) {
        return this;
    }

    public BikeNaviLaunchParam endPt(LatLng end) {
        return this;
    }

    public BikeNaviLaunchParam vehicle(int vehicle) {
        return this;
    }
}
