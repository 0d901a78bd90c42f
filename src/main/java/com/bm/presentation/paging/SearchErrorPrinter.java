/*
 * Shared stateless error callback for SearchPresenter.loadPages. It prints the Throwable's stack
 * trace and does nothing else, so showResults is not called on failure.
 */
package com.bm.presentation.paging;

import rx.functions.Action1;

final class SearchErrorPrinter implements Action1<Throwable> {

	private static final SearchErrorPrinter instance = new SearchErrorPrinter();
	
	private SearchErrorPrinter() {
		// Empty constructor
	}

	public static Action1<Throwable> getInstance() {
		return instance;
	}
	
	@Override
	public void call(Throwable t) {
		t.printStackTrace();
	}
}
