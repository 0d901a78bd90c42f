/*
 * Passes each state code emitted by the refresh layout to the fragment's handleStateEvent.
 */
package com.app.ui;

import rx.functions.Action1;

final class RecyclerViewEventAction implements Action1 {
	private final RecyclerViewBaseFragment host;

	private RecyclerViewEventAction(RecyclerViewBaseFragment host) {
		this.host = host;
	}

	public static Action1 create(RecyclerViewBaseFragment host) {
		return new RecyclerViewEventAction(
				host);
	}

	@Override
	public void call(Object value) {
		// The value must be an Integer, or the cast throws ClassCastException.
		host.handleStateEvent((Integer) value);
	}
}
