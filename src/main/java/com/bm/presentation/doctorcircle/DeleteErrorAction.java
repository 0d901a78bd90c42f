/*
 * Shared error subscriber for deleteCircle. It prints the failure's stack trace and calls nothing
 * on the view, so onDeleteResult does not run and the list is left as it was.
 */
package com.bm.presentation.doctorcircle;

import rx.functions.Action1;

final class DeleteErrorAction implements Action1<Throwable> {
	private final static DeleteErrorAction INSTANCE = new DeleteErrorAction();

	private DeleteErrorAction() {

	}

	public static Action1<Throwable> get() {
		return INSTANCE;
	}

	@Override public void call(Throwable throwable) {
		throwable.printStackTrace();
	}
}
