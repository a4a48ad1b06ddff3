// Stand-in for Baidu Map SDK's MapStatusUpdate (not served by any registry): a camera change.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
