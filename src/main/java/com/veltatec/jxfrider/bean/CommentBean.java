/*
 * Holds a rider evaluation response: status strings plus a list of comment entries, each a set of
 * public String fields with no logic.
 */
package com.veltatec.jxfrider.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    public String result;
    public String tips;
    public String tips_cn;
    public String errorcode;

    /**
     * Gson fills this from the key rider_evaluate_list rather than from the field name, so
     * renaming the field does not change what is read; it stays null when that key is absent.
     */
    @SerializedName("rider_evaluate_list")
    public List<CommentData> commentDatas;

    public class CommentData implements Serializable {

        public String comment;
        public String comment_rider;
        public String dt0;
        public String dt0_s;
        public String dt0_u;
        public String evaluateid;
        public String reply;
        public String reply_dt;
        public String reply_dt_s;
        public String reply_dt_u;
        public String score_deliver;
        public String superimage;
        public String supername;

    }

}
