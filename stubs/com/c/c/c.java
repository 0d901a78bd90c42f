// Stand-in for the obfuscated NineOldAndroids ViewPropertyAnimator, written from its callers in this
// project; it hands on to com.nineoldandroids.view.ViewPropertyAnimator.
package com.c.c;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.view.ViewPropertyAnimator;

public final class c {
    private final ViewPropertyAnimator animator;

    private c(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public static c a(View view) {
        return new c(ViewPropertyAnimator.animate(view));
    }

    public c a(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public c a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public c b(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    public c g(float rotation) {
        animator.rotation(rotation);
        return this;
    }

    public c m(float translationY) {
        animator.translationY(translationY);
        return this;
    }

    public c s(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public void c() {
        animator.start();
    }
}
