/*
 * Reuses CheckItemConverter's mapping unchanged and keeps an Android Context next to it,
 * obtainable only through create because the constructor is private.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

public final class ContextBaseConverter extends CheckItemConverter {

    private Context context;

    private ContextBaseConverter(Context context) {
        this.context = context;
        init();
    }

    public static ContextBaseConverter create(Context context) {
        return new ContextBaseConverter(context);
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
