/*
 * Filter for loadCircles that drops a null list, so ModelListMapper never receives null.
 */
package com.bm.presentation.doctorcircle;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter implements Func1 {
	private final static NonNullListFilter INSTANCE = new NonNullListFilter();

	private NonNullListFilter() {

	}

	public static Func1 get() {
		return INSTANCE;
	}

	@Override public Object call(Object o) {
		return DoctorCircleListPresenter.isListNonNull((List) o);
	}
}
