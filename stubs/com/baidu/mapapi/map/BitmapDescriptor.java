// Stand-in for Baidu Map SDK's BitmapDescriptor (not served by any registry): a marker icon; the
// stand-in map draws nothing, so it holds no bitmap.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
