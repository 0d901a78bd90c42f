/*
 * Single shared error callback for GridPresenter.loadPages. It prints the Throwable's stack trace,
 * so showResults is not called on failure.
 */
package com.bm.presentation.paging;

import rx.functions.Action1;

final class GridErrorPrinter implements Action1<Throwable> {

	private static final GridErrorPrinter instance = new GridErrorPrinter();
	
	private GridErrorPrinter() {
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
