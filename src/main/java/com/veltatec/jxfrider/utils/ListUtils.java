/*
 * True for null or for a list with no elements.
 */
package com.veltatec.jxfrider.utils;

import java.util.List;

public class ListUtils {
    public static boolean isEmpty(List data) {
        if (data == null) {
            return true;
        }

        return data.size() == 0;
    }
}
