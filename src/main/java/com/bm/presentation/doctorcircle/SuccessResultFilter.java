/*
 * Filter for loadTopics: it keeps a UniResult only when it is non-null with code 601, using
 * DoctorCircleDetailPresenter.isSuccessfulResult.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessResultFilter implements Func1 {
	private final static SuccessResultFilter INSTANCE = new SuccessResultFilter();

	private SuccessResultFilter() {

	}

	public static Func1 get() {
		return INSTANCE;
	}

	@Override public Object call(Object result) {
		return DoctorCircleDetailPresenter.isSuccessfulResult((UniResult) result);
	}
}
