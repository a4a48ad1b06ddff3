/*
 * Holds an order summary response: a summary block of totals, timeout count, distance, on-time
 * rate and average minutes, plus a per-date list of order counts.
 */
package com.veltatec.jxfrider.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MestatisNewBean {

    public String result = "";
    public String tips = "";
    /**
     * The annotation repeats the field name, so the JSON key stays fixed even if this field is
     * later renamed.
     */
    @SerializedName("rider2_orders_summary_list")
    public MestaticNewItem rider2_orders_summary_list;

    public class MestaticNewItem implements Serializable {

        /**
         * orders_summary and orders_list have no initial value and stay null unless set.
         */
        public MestaticItemBean orders_summary;
        public List<MestaticListBean> orders_list;

        public class MestaticItemBean implements Serializable {

            public String total_orders = "";
            public String total_orders_timeout = "";
            public String total_distance = "";
            public String rate_intime = "";
            public String avg_minute = "";

        }

        public class MestaticListBean implements Serializable {

            public String dt = "";//日期
            public String total_orders = "";//订单量

        }

    }
}
