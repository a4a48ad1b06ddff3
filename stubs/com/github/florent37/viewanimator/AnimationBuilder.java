// Stand-in for ViewAnimator's AnimationBuilder (com.github.florent37, not served by any
// registry): a rotation of one view over a duration, run by an ObjectAnimator.
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 动画构建器
 */
public class AnimationBuilder {

    private final View view;
    private float[] rotation = new float[0];
    private long duration = 300;

    AnimationBuilder(View view) {
        this.view = view;
    }

    /**
     * 旋转角度（度），依次经过每个值
     */
    public AnimationBuilder rotation(float... rotation) {
        this.rotation = rotation;
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, rotation);
        animator.setDuration(duration);
        animator.start();
    }
}
