/*
 * Subclass of DoctorCircleConverter whose private constructor leaves the static create factory as
 * the only way to build it; it keeps a Context that setContext replaces, with init run after each.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class DoctorCircleConverterBean extends DoctorCircleConverter {
    private Context context;

    private DoctorCircleConverterBean(Context context) {
        this.context = context;
        init();
    }

    public static DoctorCircleConverterBean create(Context context) {
        return new DoctorCircleConverterBean(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
