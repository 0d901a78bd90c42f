/*
 * Shared Rx side-effect step in loadImages that logs each image URL through
 * DoctorCircleViewHolder.logUrl before nulls are filtered out.
 */
package com.bm.presentation.adapter;

import rx.functions.Action1;

final class UrlLogAction implements Action1 {
    private static final UrlLogAction INSTANCE = new UrlLogAction();

    private UrlLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        DoctorCircleViewHolder.logUrl((String) o);
    }
}
