/*
 * Carries an int action, a name and an optional Bundle as an event object, built through one of
 * four constructors or filled in with setters.
 */
package com.veltatec.jxfrider.bean;

import android.os.Bundle;

import java.io.Serializable;

public class MyEvent implements Serializable {
    private int action;
    /**
     * Starts as an empty string, so MyEvent(Bundle) and the no-argument constructor leave getName
     * returning "" rather than null.
     */
    private String name = "";
    /**
     * Not set by MyEvent(int, String) or the no-argument constructor, so it stays null there.
     */
    private Bundle bundle;


    public MyEvent() {
    }

    public int getAction() {
        return action;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getName() {
        return name;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MyEvent(int action,String name) {
        this.action = action;
        this.name = name;
    }
    public MyEvent(Bundle bundle) {
        this.bundle = bundle;
    }
    public MyEvent(String event, Bundle bundle) {
        this.name = event;
        this.bundle = bundle;
    }

}
