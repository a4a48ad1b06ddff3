/*
 * Holds a rider statistics response: today's figures and order totals over 7 days, 30 days and all
 * time, all as Strings, plus a ranking list.
 */
package com.veltatec.jxfrider.bean;

import java.io.Serializable;
import java.util.List;

public class MestatisBean {

    public String result;
    public String tips;
    public String minute_today;
    public String avg_minute_today;
    public String distance_today;
    public String orders_today;
    public String orders_timeout_today;
    public String rate_intime_today;
    public String orders_7days;
    public String orders_30days;
    public String orders_all;

    public List<RankingData> list;

    /**
     * Every field is initialised to an empty string rather than null when an instance is
     * constructed.
     */
    public class RankingData implements Serializable {
        public String rownum = "";//名次
        public String ridername = "";//骑手名字
        public String done = "";//骑手完成订单数
        public String dt0 = "";
        public String reply = "";
        public String riderid = "";
        public String riderimage = "";

    }


}
