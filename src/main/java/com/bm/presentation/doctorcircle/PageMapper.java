/*
 * Stateless mapper that wraps the page number from PageFromFlagFunc in a Page of ten rows for
 * loadCircles.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Func1;

final class PageMapper implements Func1 {
	private final static PageMapper INSTANCE = new PageMapper();

	private PageMapper() {

	}

	public static Func1 get() {
		return INSTANCE;
	}

	@Override public Object call(Object o) {
		return DoctorCircleListPresenter.toPage((Integer) o);
	}
}
