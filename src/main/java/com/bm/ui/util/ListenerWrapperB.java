/*
 * Animation end listener holding a SmoothProgressHelper; on animation end it only defers to the
 * adapter's default handling, adding no behaviour.
 */
package com.bm.ui.util;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ListenerWrapperB extends AnimatorListenerAdapter {
    final SmoothProgressHelper outer;

    ListenerWrapperB(SmoothProgressHelper helper) {
        outer = helper;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
