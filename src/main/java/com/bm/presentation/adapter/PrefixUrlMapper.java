/*
 * Shared Rx mapping step that turns each split image path into a full URL via
 * DoctorCircleViewHolder.toFullUrl.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class PrefixUrlMapper implements Func1 {
    private static final PrefixUrlMapper INSTANCE = new PrefixUrlMapper();

    private PrefixUrlMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleViewHolder.toFullUrl((String) o);
    }
}
