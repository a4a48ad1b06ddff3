/*
 * Plain record: a name and four public String order fields with Chinese names.
 */
package com.veltatec.jxfrider.bean;

public class LogBean {
    public String name;
    public String 订单id;
    public String 订单编号;
    public String 订单时间;
    public String 播报时间;
}
