/*
 * Reuses CouponConverter's mapping unchanged and keeps an Android Context next to it, obtainable
 * only through create because the constructor is private.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

public final class ContextCouponConverter extends CouponConverter {

    private Context context;

    private ContextCouponConverter(Context context) {
        this.context = context;
        init();
    }

    public static ContextCouponConverter create(Context context) {
        return new ContextCouponConverter(context);
    }

    private void init() {
    }

    /**
     * Swaps the stored context after construction and reruns init, as the constructor does.
     */
    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
