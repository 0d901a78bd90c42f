/*
 * Action0 holding one DoctorCircleView; each call turns on that view's empty state through
 * showEmpty.
 */
package com.bm.presentation.doctorcircle;

import com.bm.presentation.doctorcircle2.DoctorCircleView;

import rx.functions.Action0;

final class LoadNextPageAction implements Action0 {

    /**
     * Fixed at creation by of; a null view would fail with NullPointerException only when call
     * runs.
     */
    private final DoctorCircleView view;

    private LoadNextPageAction(DoctorCircleView view) {
        this.view = view;
    }

    public static Action0 of(DoctorCircleView view) {
        return new LoadNextPageAction(view);
    }

    @Override
    public void call() {
        view.showEmpty();
    }
}
