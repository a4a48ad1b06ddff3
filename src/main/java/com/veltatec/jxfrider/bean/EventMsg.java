/*
 * Carries an index and a count, plus an optional order id and message, as an event object;
 * setMessage returns the same object so it can be chained after a constructor.
 */
package com.veltatec.jxfrider.bean;

public class EventMsg {

    public int index;

    public int count;

    public  String orderID;

    public  String msg;

    public EventMsg setMessage(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public String toString() {
        // Prints only index and count, leaving out orderID and msg.
        return "EventMsg{" +
                "index=" + index +
                ", count=" + count +
                '}';
    }

    public EventMsg(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public EventMsg() {
    }
    public EventMsg(int index, int count,String orderID) {
        this.index = index;
        this.count = count;
        this.orderID = orderID;

    }
}
