/*
 * Shared stateless error callback for PagedListPresenter.loadPages. It only prints the Throwable's
 * stack trace, so showResults is never called on failure.
 */
package com.bm.presentation.paging;

import rx.functions.Action1;

final class PageErrorPrinter implements Action1<Throwable> {

	private static final PageErrorPrinter instance = new PageErrorPrinter();
	
	private PageErrorPrinter() {
		// Empty constructor
	}

	public static Action1<Throwable> getInstance() {
		return instance;
	}
	
	@Override
	public void call(Throwable e) {
		e.printStackTrace();
	}
}
