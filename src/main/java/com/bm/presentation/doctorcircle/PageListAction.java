/*
 * Lets an Observable subscribe with a plain Action1 object instead of a lambda. Each emitted list
 * reaches the same presenter with the same flag.
 */
package com.bm.presentation.doctorcircle;

import java.util.List;

import rx.functions.Action1;

/**
 * Adapts a list emission to DoctorCircleListPresenter.showCircles, forwarding the reload flag fixed
 * at creation.
 */
final class PageListAction implements Action1
{
    private final DoctorCircleListPresenter presenter;
    /**
     * Set once; every call passes this same value, whatever data is emitted.
     */
    private final boolean reload;

    private PageListAction(DoctorCircleListPresenter doctorCircleListPresenter, boolean reload)
    {
        this.presenter = doctorCircleListPresenter;
        this.reload = reload;
    }

    public static Action1 create(DoctorCircleListPresenter doctorCircleListPresenter, boolean reload)
    {
        return new PageListAction(doctorCircleListPresenter, reload);
    }

    private static Action1 newInstance(DoctorCircleListPresenter doctorCircleListPresenter, boolean reload)
    {
        return new PageListAction(doctorCircleListPresenter, reload);
    }

    @Override
    public void call(Object obj)
    {
        // The raw cast throws ClassCastException if the emission is not a List.
        this.presenter.showCircles(this.reload, (List)obj);
    }
}
