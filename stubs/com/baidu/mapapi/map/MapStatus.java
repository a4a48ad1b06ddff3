// Stand-in for Baidu Map SDK's MapStatus (not served by any registry): the camera of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final float zoom;

    MapStatus(float zoom) {
        this.zoom = zoom;
    }

    public static final class Builder {
        private float zoom = 12.0f;

        /** 中心点；不画图的替身地图不用它 */
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** 俯视角度；平面的替身地图不用它 */
        public Builder overlook(float overlook) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom);
        }
    }
}
