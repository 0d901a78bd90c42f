/*
 * Shared hook that deleteCircle runs through doOnTerminate, on success or error; it calls
 * DoctorCircleDetailPresenter.onLoadingEnd.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action0;

final class LoadingEndAction implements Action0 {
	private final static LoadingEndAction INSTANCE = new LoadingEndAction();

	private LoadingEndAction() {

	}

	public static Action0 get() {
		return INSTANCE;
	}

	@Override public void call() {
		DoctorCircleDetailPresenter.onLoadingEnd();
	}
}
