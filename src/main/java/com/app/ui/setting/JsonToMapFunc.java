/*
 * Stateless Rx map step, shared as one instance, that turns the fetched QR code JSON string into a
 * map through the QR screen's parser.
 */
package com.app.ui.setting;

import rx.functions.Func1;

final class JsonToMapFunc implements Func1 {
	private static final JsonToMapFunc INSTANCE = new JsonToMapFunc();

	private JsonToMapFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object qrJson) {
		return QRCodeActivity.parseJson((String) qrJson);
	}
}
