// Stand-in for the obfuscated NineOldAndroids ValueAnimator, written from its callers in this
// project; it is a real com.nineoldandroids ValueAnimator under the short member names.
package com.c.a;

import android.view.animation.BaseInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class as extends ValueAnimator implements a {

    /** Animates between the given float values. */
    public static as b(float... values) {
        as animator = new as();
        animator.setFloatValues(values);
        return animator;
    }

    /** Animates between the given objects, computing the steps with the evaluator. */
    public static as a(ar evaluator, Object... values) {
        as animator = new as();
        animator.setObjectValues(values);
        animator.setEvaluator(evaluator);
        return animator;
    }

    public as d(long duration) {
        setDuration(duration);
        return this;
    }

    public void a(az listener) {
        addUpdateListener(listener);
    }

    public void a(b listener) {
        addListener(new Relay(this, listener));
    }

    // A class, not the Interpolator interface, so that a lambda given to a() is the update listener.
    public void a(BaseInterpolator interpolator) {
        setInterpolator(interpolator);
    }

    public Object u() {
        return getAnimatedValue();
    }

    public void a() {
        start();
    }

    @Override
    public Animator animator() {
        return this;
    }
}
