/*
 * Sets the inherited context field directly, so RecentContactConverter can be built as a plain
 * object.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

/**
 * Built only through create; it hands the context to RecentContactConverter.
 */
public final class ContextRecentContactConverter extends RecentContactConverter {

    private ContextRecentContactConverter(Context context) {
        this.context = context;
    }

    public static ContextRecentContactConverter create(Context context) {
        return new ContextRecentContactConverter(context);
    }

    /**
     * Replaces the context that map reads later; call it before map, since map passes the context
     * to LocalDataManager.getInstance.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
