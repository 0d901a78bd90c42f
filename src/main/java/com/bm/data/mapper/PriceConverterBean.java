/*
 * Subclass of PriceConverter created solely by the static create factory because its constructor
 * is private; it stores a Context that setContext replaces, calling init after each.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class PriceConverterBean extends PriceConverter {
    private Context context;

    private PriceConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static PriceConverterBean create(Context context) {
        return new PriceConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
