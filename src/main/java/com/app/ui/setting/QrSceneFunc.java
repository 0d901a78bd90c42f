/*
 * Stateless Rx map step, shared as one instance, that takes the "qrscene" value out of the parsed
 * response map.
 */
package com.app.ui.setting;

import java.util.Map;

import rx.functions.Func1;

final class QrSceneFunc implements Func1 {
	private static final QrSceneFunc INSTANCE = new QrSceneFunc();

	private QrSceneFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object map) {
		return QRCodeActivity.getQrSceneValue((Map)map);
	}
}
