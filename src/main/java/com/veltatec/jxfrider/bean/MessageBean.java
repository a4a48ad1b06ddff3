/*
 * Holds the message-centre response: status strings and a list of message items, where two items
 * count as equal when their recordid strings are equal.
 */
package com.veltatec.jxfrider.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心的bean类
 */

public class MessageBean implements Serializable {

    public String erro;
    public String result;
    public String tips;
    /**
     * Gson fills this from the key base_user_message_list rather than from the field name.
     */
    @SerializedName("base_user_message_list")
    public List<MessageItemBean> messageList;

    public class MessageItemBean implements Serializable {

        public String dt0;
        public String dt0_s;
        public String dt0_u;
        public String is_push;
        public String is_read;
        public String message;
        public String messageid;
        public String messagetype;
        public String ownerid;
        public String recordid;
        public String usertype;
        public String userid;
        public String unReadCount;

        // Items are identified by recordid alone
        @Override
        public boolean equals(Object obj) {

            MessageItemBean objs = (MessageItemBean) obj;
            return recordid.equals(objs.recordid);
        }

        /**
         * Built from recordid, matching equals, so a HashSet or HashMap keeps at most one item per
         * recordid; the other fields, is_read included, play no part.
         */
        @Override
        public int hashCode() {
            return recordid.hashCode();
        }
    }
}
