// Stand-in for FlycoTabLayout's SegmentTabLayout (not served by any registry): tabs made from a
// String array.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * 分段标签
 */
public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty array gives no tabs here, whereas FlycoTabLayout's SegmentTabLayout throws
     * IllegalStateException for a null or empty array.
     */
    public void setTabData(String[] titles) {
        setTitles(Arrays.asList(titles));
    }
}
