/*
 * Wraps a DoctorCircleView as an Rx Action0, so an Observable chain can trigger the view's empty
 * state as a callback.
 */
package com.bm.presentation.doctorcircle;

import com.bm.presentation.doctorcircle2.DoctorCircleView;

import rx.functions.Action0;

final class HideViewAction implements Action0
{
    private final DoctorCircleView view;

    private HideViewAction(DoctorCircleView doctorCircleView)
    {
        // The view is held for the action's lifetime; a null view fails only when call runs.
        this.view = doctorCircleView;
    }

    public static Action0 create(DoctorCircleView doctorCircleView)
    {
        return new HideViewAction(doctorCircleView);
    }

    private static Action0 newInstance(DoctorCircleView doctorCircleView) {
        return new HideViewAction(doctorCircleView);
    }

    @Override
    public void call()
    {
        this.view.showEmpty();
    }
}
