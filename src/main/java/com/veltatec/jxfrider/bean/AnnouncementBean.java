/*
 * Holds an announcement response: a result string, a tips string and a list of announcement
 * entries, each entry being a flat set of values with plain getters and setters. No method checks,
 * converts or copies anything, so a reader gets back exactly what was last set. Strings and the
 * list read as null until set, while the int fields read as 0. Both the outer type and the entry
 * type are Serializable, so the whole response, list included, can pass through Java
 * serialization.
 */
package com.veltatec.jxfrider.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The field is typed as the interface List, so Java serialization of this object succeeds only if
 * the concrete list stored here is itself serializable, along with each entry in it.
 */
public class AnnouncementBean implements Serializable {

    private String result;
    private String tips;
    /**
     * Null until set. Nothing here replaces a missing list with an empty one, so callers that
     * iterate it must check for null first.
     */
    private List<Base2AnnouncementListBean> base2_announcement_list;

    public List<Base2AnnouncementListBean> getBase2_announcement_list() {
        return base2_announcement_list;
    }

    public String getResult() {
        return result;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getBase2_announcement_list.
     */
    public void setBase2_announcement_list(List<Base2AnnouncementListBean> base2_announcement_list) {
        this.base2_announcement_list = base2_announcement_list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Declared static, so an entry can be created and serialized on its own, without an enclosing
     * AnnouncementBean and without dragging one along.
     */
    public static class Base2AnnouncementListBean implements Serializable {

        private String activity_state;
        private String agentid;
        private String announcement_h5_url;
        private String announcement_img_url;
        private String announcement_login_type;
        private String announcement_type;
        private String announcementid;
        private String client_type;
        /**
         * The dt0, end_time and start_time groups each come as three fields: a plain String, a
         * String with the _s suffix and an int with the _u suffix. Only the _u forms are
         * primitive, so they read as 0 rather than null when never set.
         */
        private String dt0;
        private String dt0_s;
        private int dt0_u;
        private String end_time;
        private String end_time_s;
        private int end_time_u;
        private String remark;
        private String start_time;
        private String start_time_s;
        private int start_time_u;

        public String getActivity_state() {
            return activity_state;
        }

        public String getAgentid() {
            return agentid;
        }

        public String getAnnouncement_h5_url() {
            return announcement_h5_url;
        }

        public String getAnnouncement_img_url() {
            return announcement_img_url;
        }

        public String getAnnouncement_login_type() {
            return announcement_login_type;
        }

        public String getAnnouncement_type() {
            return announcement_type;
        }

        public String getAnnouncementid() {
            return announcementid;
        }

        public String getClient_type() {
            return client_type;
        }

        public String getDt0() {
            return dt0;
        }

        public String getDt0_s() {
            return dt0_s;
        }

        public int getDt0_u() {
            return dt0_u;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getEnd_time_s() {
            return end_time_s;
        }

        public int getEnd_time_u() {
            return end_time_u;
        }

        public String getRemark() {
            return remark;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStart_time_s() {
            return start_time_s;
        }

        public int getStart_time_u() {
            return start_time_u;
        }

        public void setActivity_state(String activity_state) {
            this.activity_state = activity_state;
        }

        public void setAgentid(String agentid) {
            this.agentid = agentid;
        }

        public void setAnnouncement_h5_url(String announcement_h5_url) {
            this.announcement_h5_url = announcement_h5_url;
        }

        public void setAnnouncement_img_url(String announcement_img_url) {
            this.announcement_img_url = announcement_img_url;
        }

        public void setAnnouncement_login_type(String announcement_login_type) {
            this.announcement_login_type = announcement_login_type;
        }

        public void setAnnouncement_type(String announcement_type) {
            this.announcement_type = announcement_type;
        }

        public void setAnnouncementid(String announcementid) {
            this.announcementid = announcementid;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public void setDt0(String dt0) {
            this.dt0 = dt0;
        }

        public void setDt0_s(String dt0_s) {
            this.dt0_s = dt0_s;
        }

        public void setDt0_u(int dt0_u) {
            this.dt0_u = dt0_u;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setEnd_time_s(String end_time_s) {
            this.end_time_s = end_time_s;
        }

        public void setEnd_time_u(int end_time_u) {
            this.end_time_u = end_time_u;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStart_time_s(String start_time_s) {
            this.start_time_s = start_time_s;
        }

        public void setStart_time_u(int start_time_u) {
            this.start_time_u = start_time_u;
        }
    }
}
