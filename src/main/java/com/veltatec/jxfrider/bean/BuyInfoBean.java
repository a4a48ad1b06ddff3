/*
 * Holds one product line as public String fields for product, count, prices and gift details, plus
 * an int type that starts at 1.
 */
package com.veltatec.jxfrider.bean;

import java.io.Serializable;

public class BuyInfoBean implements Serializable {

    public int type = 1;

    public String productid;
    public String productname;
    public String sellcount;
    public String sellprice0;
    public String sellprice;
    public String gift_free_count;
    public String gift_name;
    public String gift_type;
}
