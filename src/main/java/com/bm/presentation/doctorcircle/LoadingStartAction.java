/*
 * Shared hook that deleteCircle runs through doOnSubscribe as the request starts; it calls
 * DoctorCircleDetailPresenter.onLoadingStart.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action0;

final class LoadingStartAction implements Action0 {
	private final static LoadingStartAction INSTANCE = new LoadingStartAction();

	private LoadingStartAction() {

	}

	public static Action0 get() {
		return INSTANCE;
	}

	@Override public void call() {
		DoctorCircleDetailPresenter.onLoadingStart();
	}
}
