// Part of the NineOldAndroids stand-ins (com.c.a), written from their callers in this project: hands
// the real animator's callbacks on to a listener (b), naming the animator of this package that runs.
package com.c.a;

import com.nineoldandroids.animation.Animator;

final class Relay implements Animator.AnimatorListener {
    private final a owner;
    private final b listener;

    Relay(a owner, b listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.b(owner);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.a(owner);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.c(owner);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        listener.d(owner);
    }
}
