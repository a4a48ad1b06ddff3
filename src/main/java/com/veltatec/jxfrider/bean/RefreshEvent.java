/*
 * Event object carrying a single int type, 0 unless assigned.
 */
package com.veltatec.jxfrider.bean;

public class RefreshEvent {
    public int type;
}
