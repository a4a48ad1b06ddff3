// Stand-in for ViewAnimator (com.github.florent37, not served by any registry): the entry point
// that starts building an animation of one view.
package com.github.florent37.viewanimator;

import android.view.View;

/**
 * 视图动画入口
 */
public class ViewAnimator {

    public static AnimationBuilder animate(View view) {
        return new AnimationBuilder(view);
    }
}
