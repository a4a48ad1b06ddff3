// Stand-in for Baidu Map SDK's Overlay (not served by any registry): a shape added to the map.
package com.baidu.mapapi.map;

public class Overlay {
    Overlay() {
    }
}
