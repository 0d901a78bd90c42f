/*
 * Error subscriber for loadCircles: it casts the emitted object to Throwable and passes it to the
 * list presenter's showLoadError.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action1;

final class ListLoadErrorAction implements Action1 {
	private final DoctorCircleListPresenter presenter;

	private ListLoadErrorAction(DoctorCircleListPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(DoctorCircleListPresenter presenter) {
		return new ListLoadErrorAction(presenter);
	}

	@Override public void call(Object o) {
		presenter.showLoadError((Throwable) o);
	}
}
