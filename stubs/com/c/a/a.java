// Stand-in for the obfuscated NineOldAndroids Animator name, written from its callers in this
// project. Every animator of this package (as, v, e) is this type and stands for a real
// com.nineoldandroids Animator; listeners receive it.
package com.c.a;

import com.nineoldandroids.animation.Animator;

public interface a {
    /** The real animator that runs. */
    Animator animator();
}
