/*
 * RxJava error callback that hands each Throwable to the captured presenter's showLoadError.
 * Instances come only from the static factory of.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action1;

final class AppendErrorAction implements Action1 {

    private final DoctorCircleDetailPresenter presenter;

    private AppendErrorAction(DoctorCircleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(DoctorCircleDetailPresenter presenter) {
        return new AppendErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if a value other than a Throwable is passed in.
        presenter.showLoadError((Throwable) o);
    }
}
