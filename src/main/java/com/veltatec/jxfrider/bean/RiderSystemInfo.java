/*
 * Plain data holder for the rider app's settings payload, split into nested groups such as refresh
 * delays, bank lists, JS actions, splash page, base data, web views and score. Every value,
 * numbers included, is kept as a String or String array. Only BaseData adds logic: it joins the
 * update-description lines and parses version codes to int. Each nested class is a non-static
 * inner class, so each nested instance holds a reference to an enclosing RiderSystemInfo, and Java
 * serialization writes that reference along with it.
 */
package com.veltatec.jxfrider.bean;

import com.lingu.myutils.NumberUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 骑手app的基础数据
 */
public class RiderSystemInfo implements Serializable{
    public  String result;
    public  String errorcode;
    public  String tips;
    public  RefreshMinDelay refresh_min_delay;
    public  BankWeixin bank_weixin;
    public  List<JsAction> js_action;
    public  FlashPage flash_page;
    public BaseData base;
    public  List<WebViewData> web_view;
    public  Score score;

    /**
     * Every delay is kept as a String. No unit or parsing is applied here.
     */
    public class RefreshMinDelay implements Serializable{
        public String rider_neworder;
        public String seller_neworde;
        public String rider_position;
        public String app_orderstate;
        public String rider_move;
        public String notes_1;
    }

    /**
     * name and code are separate arrays. Nothing here ties their lengths or order together.
     */
    public class BankWeixin implements Serializable{
        public String[] name;
        public String[] code;
    }

    public class FlashPage implements Serializable{
        public String image;
        public String action;
        public String notes_1;
    }

    public class JsAction implements Serializable{
        public String name;
        public String param;
        public String notes;
    }
    /**
     * Holds version, update, protocol and text fields. Numeric values stay Strings until a getter
     * converts them.
     */
    public class BaseData implements Serializable{
        public String rider_android_version_code ;
        public String rider_android_version_mincode;
        public String rider_android_url;
        public String rider_app_version_name;
        public String[] rider_android_update_description;
        public String rider_max_confirm_delay_seconds;
        public String rider_order_timeout_alert_minutes;

        /**
         * Reasons are kept as a raw array. It may be null if the key is absent.
         */
        public String refund_reason[];

        public  String protocol_privacy;
        public String protocol_service;

        public String description;
        public String about_us;
        public String imagebase;
        public String notes_1;
        public String notes_2;
        public String notes_3;

        /**
         * Returns the field unchanged, with no check that it is present or well formed.
         */
        public String getApkUrl(){
            return rider_android_url;
        }
        /**
         * Returns "" when the array is null or empty. Otherwise every line is followed by a
         * newline, trailing one included: ["a","b"] becomes "a\nb\n".
         */
        public String getDescription(){
            String s = "";
            if(rider_android_update_description != null && rider_android_update_description.length > 0){
                for (int i=0;i<rider_android_update_description.length;i++){
                    s += rider_android_update_description[i]+"\n";
                }
            }
            return s;
        }

        public String getProtocol_privacy() {
            return protocol_privacy;
        }

        public String getProtocol_service() {
            return protocol_service;
        }

        /**
         * Version codes arrive as strings and are converted to int with NumberUtils.parseInt.
         */
        public int getVersionCode(){
            return NumberUtils.parseInt(rider_android_version_code);
        }
        /**
         * Parsed the same way as getVersionCode. The two fields are independent, so nothing here
         * ensures the minimum code does not exceed the current one.
         */
        public int getVersionMinCode(){
            return NumberUtils.parseInt(rider_android_version_mincode);
        }
        public  String getVersionName(){
            return rider_app_version_name;
        }

        /**
         * These two protocol fields are the only ones with setters. Other fields are assigned
         * directly because they are public.
         */
        public void setProtocol_privacy(String protocol_privacy) {
            this.protocol_privacy = protocol_privacy;
        }

        public void setProtocol_service(String protocol_service) {
            this.protocol_service = protocol_service;
        }

    }

    public class Score implements Serializable{
        public String notes_1;
        public String evaluate_order;

    }

    public class WebViewData implements Serializable{
        public String name;
        public String url;
        public String param ;
        public String height_vs_width;
    }
}
