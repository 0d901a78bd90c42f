/*
 * Subclass of DrugConverter created only by the static create factory because its constructor is
 * private; it holds a Context that setContext replaces, running init afterwards.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class DrugConverterBean extends DrugConverter {
    private Context context;

    private DrugConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static DrugConverterBean create(Context context) {
        return new DrugConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
