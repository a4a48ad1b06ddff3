/*
 * Both callbacks do nothing; a subclass can override only the one it needs.
 */
package com.veltatec.jxfrider.utils;

import android.view.View;

public class SimpleItemListener {
    public void onItemClick(View view, int position) {

    }

    public void onItemLongClick(View view, int position) {
    }
}
