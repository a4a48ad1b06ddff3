// Stand-in for Baidu Map SDK's MyLocationConfiguration (not served by any registry).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }
}
