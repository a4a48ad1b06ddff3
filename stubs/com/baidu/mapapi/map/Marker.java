// Stand-in for Baidu Map SDK's Marker (not served by any registry): a marker added to the map.
package com.baidu.mapapi.map;

public final class Marker extends Overlay {
    Marker() {
    }
}
