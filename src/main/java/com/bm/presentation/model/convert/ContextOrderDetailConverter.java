/*
 * Reuses OrderDetailConverter's mapping unchanged and keeps an Android Context next to it; the
 * private constructor leaves create as the only way to build one.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

public final class ContextOrderDetailConverter extends OrderDetailConverter {

    private Context context;

    private ContextOrderDetailConverter(Context context) {
        this.context = context;
        init();
    }

    public static ContextOrderDetailConverter create(Context context) {
        return new ContextOrderDetailConverter(context);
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
