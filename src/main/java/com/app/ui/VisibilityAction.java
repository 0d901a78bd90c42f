/*
 * Single shared binding action that sets a view's visibility from an item count by reusing the
 * activity's rule.
 */
package com.app.ui;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

final class VisibilityAction implements Rx.Action {

	
	/**
	 * Stateless, so one instance serves every binding.
	 */
	private static final VisibilityAction instance = new VisibilityAction();

	private VisibilityAction() {

	}

	public static Rx.Action getInstance() {
		return instance;
	}

	@Override
	public void call(Object object, Object value) {
		// Expects a View and an Integer, or the casts throw ClassCastException.
		BindableActivity.setVisibilityFromCount((View) object, (Integer) value);
	}
}
