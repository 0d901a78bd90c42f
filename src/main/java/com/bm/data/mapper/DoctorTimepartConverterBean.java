/*
 * Subclass of DoctorTimepartConverter whose private constructor means instances come only from the
 * static create factory; it stores a Context, and setContext replaces it and then calls init, in
 * the same order as the constructor.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class DoctorTimepartConverterBean extends DoctorTimepartConverter {
    private Context context;

    private DoctorTimepartConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static DoctorTimepartConverterBean create(Context context) {
        return new DoctorTimepartConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
