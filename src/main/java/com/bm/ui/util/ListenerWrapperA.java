/*
 * Animation end listener bound to a SmoothProgressHelper; its only override calls the adapter's
 * default onAnimationEnd and does nothing else.
 */
package com.bm.ui.util;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ListenerWrapperA extends AnimatorListenerAdapter {
    final SmoothProgressHelper outer;

    ListenerWrapperA(SmoothProgressHelper helper) {
        outer = helper;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
