// Stand-in for Baidu Map SDK's OverlayOptions (not served by any registry): what to add to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
