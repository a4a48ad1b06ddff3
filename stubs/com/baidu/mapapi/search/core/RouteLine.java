// Stand-in for Baidu Map SDK's RouteLine (not served by any registry): one planned route, a list of
// steps.
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine<T> {
    private final List<T> steps;

    public RouteLine(List<T> steps) {
        this.steps = steps;
    }

    public List<T> getAllStep() {
        return steps;
    }
}
