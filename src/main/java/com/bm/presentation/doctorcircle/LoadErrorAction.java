/*
 * Error subscriber for loadCircleInfo: it prints the stack trace and leaves the view unchanged.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
	private final static LoadErrorAction INSTANCE = new LoadErrorAction();

	private LoadErrorAction() {

	}

	public static Action1 get() {
		return INSTANCE;
	}

	@Override public void call(Object o) {
		((Throwable) o).printStackTrace();
	}
}
