/*
 * Action1 bound to one presenter via of; each UniResult it receives is passed to
 * updateFollowState. Any other value fails the cast with ClassCastException.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class ViewUpdateAction implements Action1 {

    private final DoctorCircleDetailPresenter presenter;

    private ViewUpdateAction(DoctorCircleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(DoctorCircleDetailPresenter presenter) {
        return new ViewUpdateAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.updateFollowState((UniResult) o);
    }
}
