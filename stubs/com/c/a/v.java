// Stand-in for the obfuscated NineOldAndroids ObjectAnimator, written from its callers in this
// project; it hands on to a real com.nineoldandroids ObjectAnimator.
package com.c.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public final class v implements a {
    private final ObjectAnimator animator;

    private v(ObjectAnimator animator) {
        this.animator = animator;
    }

    /** Animates the named float property of the target to the given values. */
    public static v a(Object target, String propertyName, float... values) {
        return new v(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    @Override
    public Animator animator() {
        return animator;
    }
}
