/*
 * Error callback that sends each Throwable to the presenter's showLoadErrorMessage.
 * AppendErrorAction sends errors to showLoadError instead.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {

    private final DoctorCircleDetailPresenter presenter;

    private ShowErrorAction(DoctorCircleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(DoctorCircleDetailPresenter presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // Values that are not a Throwable fail this cast.
        presenter.showLoadErrorMessage((Throwable) o);
    }
}
