/*
 * Reuses OrderConverter's mapping unchanged and keeps an Android Context next to it, obtainable
 * only through create because the constructor is private.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

public final class ContextOrderConverter extends OrderConverter {

    private Context context;

    private ContextOrderConverter(Context context) {
        this.context = context;
        init();
    }

    public static ContextOrderConverter create(Context context) {
        return new ContextOrderConverter(context);
    }

    private void init() {
    }

    /**
     * Swaps the stored context and reruns init, as the constructor does.
     */
    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
