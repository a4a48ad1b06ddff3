/*
 * Generic wrapper pairing an int code and a message with a data payload of any type T.
 */
package com.veltatec.jxfrider.bean;

import java.io.Serializable;

public class  LzyResponse<T> implements Serializable{

    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        // Puts each field on its own tab-indented line; data is printed through its own toString.
        return "LzyResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
