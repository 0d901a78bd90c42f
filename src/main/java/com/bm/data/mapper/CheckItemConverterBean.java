/*
 * Subclass of CheckItemConverter that can only be built through the static create factory because
 * its constructor is private; it holds a Context that setContext can replace, and both paths then
 * run init.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class CheckItemConverterBean extends CheckItemConverter {
    private Context context;

    private CheckItemConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static CheckItemConverterBean create(Context context) {
        return new CheckItemConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
