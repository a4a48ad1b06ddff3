// Stand-in for Baidu Map SDK's DotOptions (not served by any registry): the stand-in map draws
// nothing, so the values are not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class DotOptions extends OverlayOptions {
    public DotOptions center(LatLng center) {
        return this;
    }

    public DotOptions color(int color) {
        return this;
    }
}
