/*
 * Carries the deleted item and its list position alongside deleteCircle's request, because the
 * response itself holds neither. When the result arrives, all three go to onDeleteResult. The
 * emitted object is cast to UniResult; a null passes through, and onDeleteResult treats it as a
 * failure.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;
import com.bm.presentation.model.IDoctorCircleModel;

import rx.functions.Action1;

final class DeleteResultAction implements Action1 {
	private final DoctorCircleDetailPresenter presenter;
	private final IDoctorCircleModel model;
	private final int position;

	private DeleteResultAction(DoctorCircleDetailPresenter presenter, IDoctorCircleModel model, int position) {
		this.presenter = presenter;
		this.model = model;
		this.position = position;
	}

	public static Action1 create(DoctorCircleDetailPresenter presenter, IDoctorCircleModel model, int position) {
		return new DeleteResultAction(presenter, model, position);
	}

	@Override public void call(Object uniResult) {
		presenter.onDeleteResult(model, position, (UniResult) uniResult);
	}
}
