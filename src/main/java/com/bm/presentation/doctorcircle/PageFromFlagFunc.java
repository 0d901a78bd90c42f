/*
 * Turns the view's current position into a page number for loadCircles. The flag is loadMore, so
 * false always gives page 1.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Func1;

final class PageFromFlagFunc implements Func1 {
	private final boolean flag;

	private PageFromFlagFunc(boolean flag) {
		this.flag = flag;
	}

	public static Func1 create(boolean flag) {
		return new PageFromFlagFunc(flag);
	}

	@Override public Object call(Object o) {
		return DoctorCircleListPresenter.computePageNo(flag, (Integer) o);
	}
}
