/*
 * RxJava Action1 that passes each emitted list to the presenter's setItems. It pairs the list with
 * the fromFirstPage flag chosen at creation through of.
 */
package com.bm.presentation.doctorcircle;

import java.util.List;

import rx.functions.Action1;

final class ApplyPagesAction implements Action1 {

    private final DoctorCircleDetailPresenter presenter;

    /**
     * Immutable after construction; build a new action through of to use the other flag value.
     */
    private final boolean fromFirstPage;

    private ApplyPagesAction(DoctorCircleDetailPresenter presenter, boolean fromFirstPage) {
        this.presenter = presenter;
        this.fromFirstPage = fromFirstPage;
    }

    public static Action1 of(DoctorCircleDetailPresenter presenter, boolean fromFirstPage) {
        return new ApplyPagesAction(presenter, fromFirstPage);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object o) {
        // The raw List cast checks only that the value is a List, not its element type.
        presenter.setItems(fromFirstPage, (List) o);
    }
}
