/*
 * Stateless single-instance Rx error callback that prints each Throwable's stack trace to standard
 * error and does nothing else.
 */
package com.bm.presentation.paging;

import rx.functions.Action1;

final class ErrorPrinter implements Action1<Throwable> {

	private static final ErrorPrinter instance = new ErrorPrinter();
	
	private ErrorPrinter() {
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
