/*
 * Holds a rider profile response as public String fields: status and error code, id, name, mobile,
 * image, duty state, and evaluation count and average score.
 */
package com.veltatec.jxfrider.bean;

import java.io.Serializable;

public class HttpUser implements Serializable {

    public String result;
    public String tips;
    public String errorcode;
    public String riderid;
    public String ridername;
    public String ridermobile;
    public String riderimage;
    public String rider_duty_state;
    public String rider_evaluate_count;
    public String rider_evaluate_average_score;
}
