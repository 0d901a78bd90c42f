/*
 * Reuses AccountConverter's mapping unchanged and keeps an Android Context next to it, obtainable
 * only through create because the constructor is private.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

public final class ContextAccountConverter extends AccountConverter {

    private Context context;

    private ContextAccountConverter(Context context) {
        this.context = context;
        init();
    }

    public static ContextAccountConverter create(Context context) {
        return new ContextAccountConverter(context);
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
