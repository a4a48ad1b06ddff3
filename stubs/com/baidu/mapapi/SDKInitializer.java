// Stand-in for Baidu Map SDK's SDKInitializer (not served by any registry): the stand-in map
// needs no set-up, so these calls change nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }

    public static void setHttpsEnable(boolean enable) {
    }
}
