/*
 * Shared Rx filter predicate that passes only non-null URL strings through the image pipeline in
 * DoctorCircleViewHolder.loadImages.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class NonNullFilter implements Func1 {
    private static final NonNullFilter INSTANCE = new NonNullFilter();

    private NonNullFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DoctorCircleViewHolder.isNotNull((String) o);
    }
}
