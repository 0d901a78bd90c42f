/*
 * Subclass of GuideConverter made only through the static create factory, since its constructor is
 * private; it keeps a Context that setContext swaps, with init run after each.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class GuideConverterBean extends GuideConverter {
    private Context context;

    private GuideConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static GuideConverterBean create(Context context) {
        return new GuideConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
