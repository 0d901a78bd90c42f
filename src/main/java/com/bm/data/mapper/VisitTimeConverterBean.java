/*
 * Subclass of VisitTimeConverter built only through the static create factory, as its constructor
 * is private; it holds a Context that setContext replaces, and init runs after either assignment.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class VisitTimeConverterBean extends VisitTimeConverter {
    private Context context;

    private VisitTimeConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static VisitTimeConverterBean create(Context context) {
        return new VisitTimeConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
