// Stand-in for Baidu Map SDK's CoordType (not served by any registry).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
