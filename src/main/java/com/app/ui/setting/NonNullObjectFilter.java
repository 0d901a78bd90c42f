/*
 * Stateless Rx filter step, shared as one instance, that lets a QR scene value through only when
 * it is not null.
 */
package com.app.ui.setting;

import rx.functions.Func1;

final class NonNullObjectFilter implements Func1 {
	private static final NonNullObjectFilter INSTANCE = new NonNullObjectFilter();

	private NonNullObjectFilter() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object qrScene) {
		return QRCodeActivity.isNotNullObject(qrScene);
	}
}
