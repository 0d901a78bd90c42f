/*
 * Filter for loadCircles: it keeps only non-null results with code 601, through
 * DoctorCircleListPresenter.isSuccessfulResult.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessResultPredicate implements Func1 {
	private final static SuccessResultPredicate INSTANCE = new SuccessResultPredicate();

	private SuccessResultPredicate() {

	}

	public static Func1 get() {
		return INSTANCE;
	}

	@Override public Object call(Object o) {
		return DoctorCircleListPresenter.isSuccessfulResult((UniResult) o);
	}
}
