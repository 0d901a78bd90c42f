/*
 * Implements all four animator callbacks with empty bodies, for any place that needs an
 * AnimatorListener but should not react to events.
 */
package com.bm.ui.util;

import com.nineoldandroids.animation.Animator;

public class NoOpListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
