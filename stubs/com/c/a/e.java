// Stand-in for the obfuscated NineOldAndroids AnimatorSet, written from its callers in this project;
// it hands on to a real com.nineoldandroids AnimatorSet.
package com.c.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

public class e implements a {
    private final AnimatorSet set = new AnimatorSet();

    /** Plays the given animators together. */
    public void a(a... animators) {
        Animator[] real = new Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            real[i] = animators[i].animator();
        }
        set.playTogether(real);
    }

    public void a(b listener) {
        set.addListener(new Relay(this, listener));
    }

    public e c(long duration) {
        set.setDuration(duration);
        return this;
    }

    public void a(Interpolator interpolator) {
        set.setInterpolator(interpolator);
    }

    public void a() {
        set.start();
    }

    @Override
    public Animator animator() {
        return set;
    }
}
