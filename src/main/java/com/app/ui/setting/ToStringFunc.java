/*
 * Stateless Rx map step, shared as one instance, that turns the QR scene value into its string
 * form for the path check.
 */
package com.app.ui.setting;

import rx.functions.Func1;

final class ToStringFunc implements Func1 {
	private static final ToStringFunc INSTANCE = new ToStringFunc();

	private ToStringFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object obj) {
		return QRCodeActivity.toStringValue(obj);
	}
}
