// Stand-in for Baidu Map SDK's MyLocationData (not served by any registry): the rider's dot on
// the map.
package com.baidu.mapapi.map;

public class MyLocationData {
    MyLocationData() {
    }

    /** 不画图的替身地图不用这些值 */
    public static class Builder {
        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
