/*
 * Stateless Rx filter step, shared as one instance, that passes the QR code response only when it
 * is not null; an empty string still passes.
 */
package com.app.ui.setting;

import rx.functions.Func1;

final class NonNullStringFilter implements Func1 {
	private static final NonNullStringFilter INSTANCE = new NonNullStringFilter();

	private NonNullStringFilter() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object qrJson) {
		return QRCodeActivity.isNonEmpty((String) qrJson);
	}
}
