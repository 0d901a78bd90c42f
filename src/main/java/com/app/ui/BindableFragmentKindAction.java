/*
 * Forwards each data-change kind emitted for a fragment's item list to the fragment's updateState.
 */
package com.app.ui;

import com.ogaclejapan.rx.binding.Kind;

import rx.functions.Action1;

final class BindableFragmentKindAction implements Action1 {

	private final BindableFragment host;

	private BindableFragmentKindAction(BindableFragment host) {
		this.host = host;
	}

	public static Action1 create(BindableFragment host) {
		return new BindableFragmentKindAction(
				host);
	}

	@Override
	public void call(Object value) {
		// A non-Kind value fails the cast with ClassCastException.
		host.updateState((Kind) value);
	}
}
