package com.bm.ui.util;

import com.c.a.a;
import com.c.a.d;

/**
 * Holds the helper, but the only override just delegates to super.
 */
class ListenerWrapperB extends d {
    final SmoothProgressHelper outer;

    ListenerWrapperB(SmoothProgressHelper helper) {
        outer = helper;
    }

    @Override
    public void a(a animator) {
        super.a(animator);
    }
}
