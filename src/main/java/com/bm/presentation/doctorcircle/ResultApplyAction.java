/*
 * Action1 that hands each emitted UniResult to the presenter's onFollowResult. It passes along the
 * fromFirstPage flag that of fixed at creation.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class ResultApplyAction implements Action1 {

    private final DoctorCircleDetailPresenter presenter;

    /**
     * Passed through unchanged; the action itself never reads or alters it.
     */
    private final boolean fromFirstPage;

    private ResultApplyAction(DoctorCircleDetailPresenter presenter, boolean fromFirstPage) {
        this.presenter = presenter;
        this.fromFirstPage = fromFirstPage;
    }

    public static Action1 of(DoctorCircleDetailPresenter presenter, boolean fromFirstPage) {
        return new ResultApplyAction(presenter, fromFirstPage);
    }

    @Override
    public void call(Object o) {
        // A value that is not a UniResult fails the cast with ClassCastException before the
        // presenter is reached.
        presenter.onFollowResult(fromFirstPage, (UniResult) o);
    }
}
