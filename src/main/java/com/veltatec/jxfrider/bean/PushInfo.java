/*
 * Holds a push notification's order id, two titles, sound, receiving time, three order-state
 * strings, push type and target. It can be built empty or from an order id with its three states.
 */
package com.veltatec.jxfrider.bean;

import java.io.Serializable;

public class PushInfo implements Serializable {
    public String orderid;
    public String title0;
    public String title1;
    /**
     * Starts as an empty string, while the other fields start as null.
     */
    public String sound = "";
    public String receivingTime;
    public String orderstate1;
    public String orderstate2;
    public String orderstate3;

    public String pushtype;
    public String target;

    @Override
    public String toString() {
        // Leaves out sound and receivingTime.
        return "PushInfo{" +
                "orderid='" + orderid + '\'' +
                ", title0='" + title0 + '\'' +
                ", title1='" + title1 + '\'' +
                ", orderstate1='" + orderstate1 + '\'' +
                ", orderstate2='" + orderstate2 + '\'' +
                ", orderstate3='" + orderstate3 + '\'' +
                ", pushtype='" + pushtype + '\'' +
                ", target='" + target + '\'' +
                '}';
    }

    public PushInfo() {
    }

    /**
     * Sets only the order id and the three states; titles, pushtype, target and receivingTime stay
     * null, and sound stays "".
     */
    public PushInfo(String orderid, String orderstate1, String orderstate2, String orderstate3) {
        this.orderid = orderid;
        this.orderstate1 = orderstate1;
        this.orderstate2 = orderstate2;
        this.orderstate3 = orderstate3;
    }

}
