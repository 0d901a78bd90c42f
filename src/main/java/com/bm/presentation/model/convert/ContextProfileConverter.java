/*
 * Reuses ProfileConverter's mapping unchanged and keeps an Android Context next to it, obtainable
 * only through create because the constructor is private.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

public final class ContextProfileConverter extends ProfileConverter {

    private Context context;

    private ContextProfileConverter(Context context) {
        this.context = context;
        init();
    }

    public static ContextProfileConverter create(Context context) {
        return new ContextProfileConverter(context);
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
