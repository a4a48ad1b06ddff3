/*
 * Holds a result string and the unread message count as an int, which is 0 when unset.
 */
package com.veltatec.jxfrider.bean;

public class ReadMessage {
    public String result;
    public int unread_messages;
}
