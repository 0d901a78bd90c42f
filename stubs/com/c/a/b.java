// Stand-in for the obfuscated NineOldAndroids Animator.AnimatorListener, written from its callers in
// this project: a() end, b() start, c() cancel, d() repeat. It is a real AnimatorListener, so it can
// be handed to the real animators as it is.
package com.c.a;

import com.nineoldandroids.animation.Animator;

public interface b extends Animator.AnimatorListener {
    void a(a animation);

    void b(a animation);

    void c(a animation);

    void d(a animation);

    // Handed straight to a real animator, the listener is told of that animator when it is one of
    // this package, else of none.
    @Override
    default void onAnimationEnd(Animator animation) {
        a(animation instanceof a ? (a) animation : null);
    }

    @Override
    default void onAnimationStart(Animator animation) {
        b(animation instanceof a ? (a) animation : null);
    }

    @Override
    default void onAnimationCancel(Animator animation) {
        c(animation instanceof a ? (a) animation : null);
    }

    @Override
    default void onAnimationRepeat(Animator animation) {
        d(animation instanceof a ? (a) animation : null);
    }
}
