// Stand-in for Baidu Map SDK's MapPoi (not served by any registry): a tapped place on the map.
package com.baidu.mapapi.map;

public final class MapPoi {
}
