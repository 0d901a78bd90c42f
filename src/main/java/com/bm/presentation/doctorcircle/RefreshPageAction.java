/*
 * Action0 that hides the empty state of the DoctorCircleView captured by of, each time it runs.
 */
package com.bm.presentation.doctorcircle;

import com.bm.presentation.doctorcircle2.DoctorCircleView;

import rx.functions.Action0;

final class RefreshPageAction implements Action0 {

    /**
     * Final and set once, so an action always acts on the view it was built for.
     */
    private final DoctorCircleView view;

    private RefreshPageAction(DoctorCircleView view) {
        this.view = view;
    }

    public static Action0 of(DoctorCircleView view) {
        return new RefreshPageAction(view);
    }

    @Override
    public void call() {
        view.hideEmpty();
    }
}
