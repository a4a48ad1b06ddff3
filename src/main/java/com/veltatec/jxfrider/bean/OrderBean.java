/*
 * Holds an order list response for the rider. It extends CommonHttpData for result, tips and
 * isSuccess, adds an error code and a type, and carries five separately keyed lists of OrderList
 * entries. Each OrderList is a flat record of order, buyer, seller, timing and amount fields,
 * nearly all Strings. Its helpers derive the gift flag, the expiry value and the full buyer
 * address from those raw fields, and toString prints the status fields and every list.
 */
package com.veltatec.jxfrider.bean;

import com.lingu.myutils.NumberUtils;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 注意：这是个java的类，不是kotlin哟
 */

public class OrderBean extends CommonHttpData implements Serializable {

    public String errorcode;
    public String type;
    public List<OrderList> rider_order_new_list;
    public List<OrderList> rider_order_to_seller_list;
    public List<OrderList> rider_order_to_client_list;
    public List<OrderList> rider_order_complete_list;
    public List<OrderList> rider_order_history_list;


    /**
     * An inner, non-static class, so creating one in Java code needs an enclosing OrderBean, as in
     * orderBean.new OrderList().
     */
    public class OrderList implements Serializable {

        public String orderid;
        public String dt_update;
        /**
         * Starts as an empty string, unlike most String fields here, which stay null until set.
         */
        public String buyermemo = "";
        public String buyer_latitude;
        public String buyer_longitude;
        /**
         * gift_product_count and order_type are primitive ints and read as 0 when never set, while
         * most other fields, count-like ones included, are Strings.
         */
        public int gift_product_count;
        public String gift_product_description;
        public String no;
        public String seller_latitude;
        public String seller_longitude;
        /**
         * Private, with no getter or setter; it is read only through isGift.
         */
        private String gift_enable_1;

        /**
         * Defaults to -1 rather than null, so the getters return -1 until a setter stores another
         * value; passing null to a setter makes them return null.
         */
        private Integer order_count = -1;
        private Integer first_order_id = -1;

        public String usermobile;
        public String refundreason;
        public String new_order_state;
        public String total_promotion_deliver;
        public String rider_report;
        public String transfer_to_expire;
        public int order_type;

        public String sellerphone2;
        public String buyeraddr3;
        public String orderdescription_ok;
        public String gift_start_1;
        public String gift_name_1;
        public String orderdescription;
        public String dt20_u;
        public String dt10;
        public String order_state_seconds;
        public String dt30_s;
        public String dt0_u;
        public String dt50;
        public String dt50_s;
        public String orderstate2;
        public String orderstate3;
        public String buyermobile;
        public String sellershortsn;
        /**
         * Each element is a BuyInfoBean product line; the list stays null until set.
         */
        public List<BuyInfoBean> item_list;
        public String dt50_u;
        public String dt31_s;
        public String selleraddress;
        public String buyername;
        public String dt0_s;
        public String dt40_u;
        public String dt60;
        public String dt31;
        public String deliver_distance;
        public String dt60_s;
        public String transferreason;
        public String dt20;
        public String dt40_s;
        public String total_pay;
        public String dt60_u;
        public String dt21_u;
        public String orderstate;
        public String dt20_s;
        public String dt10_s;
        public String total_amount;
        public String buyersex;
        public String dt10_u;
        public String buyeraddr2;
        public String total_package;
        public String sellername;
        public String ordersn;
        public String dt0;
        public String total_deliver;
        public String sellerimage;
        public String dt21;
        public String dt32_u;
        public String dt30;
        public String buyeraddr1;
        public String dt32;
        public String dt40;
        public String dt30_u;
        public String sellerphone;
        public String dt21_s;
        public String orderstate1;
        public String dt31_u;
        public String sellerphone3;
        public String short_ordersn;
        public String dt32_s;

        public boolean isGift() {
            // True only for the exact string "1"; null, "0", " 1" or "true" all give false, and
            // calling equals on the literal keeps a null field from throwing.
            return "1".equals(gift_enable_1);
        }

        public int getExpireTime() {
            // Passes transfer_to_expire through NumberUtils.parseInt, so results for null or
            // non-numeric text are whatever that helper returns.
            return NumberUtils.parseInt(transfer_to_expire);
        }

        public String getBuyerAddress() {
            // Joins buyeraddr1, buyeraddr2 and buyeraddr3 in that order, skipping null or empty
            // parts and adding no separator. For "A", null and "C" the result is "AC", and when
            // all three are empty it is "".
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(buyeraddr1))
                sb.append(buyeraddr1);
            if (!TextUtils.isEmpty(buyeraddr2))
                sb.append(buyeraddr2);
            if (!TextUtils.isEmpty(buyeraddr3))
                sb.append(buyeraddr3);
            return sb.toString();
        }

        public Integer getOrder_count() {
            return order_count;
        }

        public Integer getFirst_order_id() {
            return first_order_id;
        }

        public void setOrder_count(Integer order_count) {
            this.order_count = order_count;
        }

        public void setFirst_order_id(Integer first_order_id) {
            this.first_order_id = first_order_id;
        }
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, and OrderList does not override toString, so
        // entries appear in Object's default class-and-hash form.
        return "OrderBean{" +
                "result='" + result + '\'' +
                ", tips='" + tips + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", type='" + type + '\'' +
                ", rider_order_new_list=" + rider_order_new_list +
                ", rider_order_to_seller_list=" + rider_order_to_seller_list +
                ", rider_order_to_client_list=" + rider_order_to_client_list +
                ", rider_order_complete_list=" + rider_order_complete_list +
                ", rider_order_history_list=" + rider_order_history_list +
                '}';
    }
}
