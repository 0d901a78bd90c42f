/*
 * Subclass of ConferenceConverter obtainable only via the static create factory, as its
 * constructor is private; it holds a Context that setContext replaces, running init after each
 * assignment.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ConferenceConverterBean extends ConferenceConverter {
    private Context context;

    private ConferenceConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static ConferenceConverterBean create(Context context) {
        return new ConferenceConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
