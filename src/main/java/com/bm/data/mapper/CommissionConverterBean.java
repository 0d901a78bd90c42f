/*
 * Subclass of CommissionConverter reachable only through the static create factory because the
 * constructor is private; it stores a Context, setContext replaces it, and init runs after each.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class CommissionConverterBean extends CommissionConverter {
    private Context context;

    private CommissionConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static CommissionConverterBean create(Context context) {
        return new CommissionConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
