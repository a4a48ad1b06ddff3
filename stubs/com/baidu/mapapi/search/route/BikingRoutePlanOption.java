// Stand-in for Baidu Map SDK's BikingRoutePlanOption (not served by any registry).
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    /** 骑行类型（0 普通，1 电动车）；替身的直线路线不分类型 */
    public BikingRoutePlanOption ridingType(int ridingType) {
        return this;
    }
}
