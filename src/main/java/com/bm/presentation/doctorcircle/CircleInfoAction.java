/*
 * Adapts DoctorCircleDetailPresenter.showCircleInfo into an Rx Action1 that loadCircleInfo
 * subscribes with. Each emitted item is cast to CircleInfo and then passed to showCircileInfo on
 * the bound presenter.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.CircleInfo;

import rx.functions.Action1;

final class CircleInfoAction implements Action1 {
	private final DoctorCircleDetailPresenter presenter;

	private CircleInfoAction(DoctorCircleDetailPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(DoctorCircleDetailPresenter presenter) {
		return new CircleInfoAction(presenter);
	}

	@Override public void call(Object o) {
		presenter.showCircleInfo((CircleInfo) o);
	}
}
