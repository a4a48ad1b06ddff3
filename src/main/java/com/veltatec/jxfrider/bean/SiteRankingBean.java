/*
 * Ranking response: status fields plus rider2_ranking_list, which holds the caller's own entry and
 * a list of entries. Entry fields default to "", so keys missing from the JSON stay empty rather
 * than null. A key sent as an explicit null still overwrites the default with null.
 */
package com.veltatec.jxfrider.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SiteRankingBean implements Serializable {
    public String result;

    public String tips;
    public String tips_cn;
    public String errorcode;
    @SerializedName(value = "rider2_ranking_list")
    public SiteRankingData rider2_ranking_list;

    static public class SiteRankingData implements Serializable {
        public RankingData my_ranking;
        public List<RankingData> ranking_list;

        static public class RankingData implements Serializable {
            public String rownum = "";
            public String ridername = "";
            public String reply = "";
            public String done = "";
            public String dt0 = "";
            public String riderid = "";
            public String riderimage = "";
        }
    }
}
