// Stand-in for com.lingu.myutils.DensityUtils (not served by any registry): dp to px with the
// system display density.
package com.lingu.myutils;

import android.content.res.Resources;

public class DensityUtils {

    /** dp 换算成像素，四舍五入 */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
