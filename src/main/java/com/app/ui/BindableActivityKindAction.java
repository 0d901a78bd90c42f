/*
 * Adapts an activity's data-change callback to RxJava by forwarding each emitted change kind to
 * the activity's updateState.
 */
package com.app.ui;

import com.ogaclejapan.rx.binding.Kind;

import rx.functions.Action1;

final class BindableActivityKindAction implements Action1 {
	private final BindableActivity host;

	private BindableActivityKindAction(BindableActivity host) {
		this.host = host;
	}

	public static Action1 create(BindableActivity host) {
		return new BindableActivityKindAction(host);
	}

	@Override
	public void call(Object value) {
		// The emitted value must be a Kind, or the cast throws ClassCastException.
		host.updateState((Kind) value);
	}
}
