// Stand-in for the obfuscated NineOldAndroids ValueAnimator.AnimatorUpdateListener, written from its
// callers in this project; it is the real listener, called with the animator (as) it is added to.
package com.c.a;

import com.nineoldandroids.animation.ValueAnimator;

public interface az extends ValueAnimator.AnimatorUpdateListener {
    void a(as animation);

    @Override
    default void onAnimationUpdate(ValueAnimator animation) {
        a((as) animation);
    }
}
