/*
 * Subclass of ConferenceHeaderConverter built only through the static create factory because its
 * constructor is private; it stores a Context, and setContext swaps that Context and then reruns
 * init, in the same order the constructor uses.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ConferenceHeaderConverterBean extends ConferenceHeaderConverter {
    private Context context;

    private ConferenceHeaderConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static ConferenceHeaderConverterBean create(Context context) {
        return new ConferenceHeaderConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
