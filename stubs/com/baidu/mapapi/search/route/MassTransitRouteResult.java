// Stand-in for Baidu Map SDK's MassTransitRouteResult (not served by any registry).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
    /** 起终点有歧义时的建议地址；替身的检索不给建议 */
    public Object getSuggestAddrInfo() {
        return null;
    }
}
