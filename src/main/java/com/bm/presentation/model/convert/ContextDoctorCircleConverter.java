/*
 * Reuses DoctorCircleConverter's mapping unchanged and keeps an Android Context next to it; the
 * private constructor leaves create as the only way to build one.
 */
package com.bm.presentation.model.convert;

import android.content.Context;

public final class ContextDoctorCircleConverter extends DoctorCircleConverter {

    private Context context;

    private ContextDoctorCircleConverter(Context context) {
        this.context = context;
        init();
    }

    public static ContextDoctorCircleConverter create(Context context) {
        return new ContextDoctorCircleConverter(context);
    }

    private void init() {
    }

    /**
     * Swaps the stored context after construction and reruns init, as the constructor does.
     */
    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
