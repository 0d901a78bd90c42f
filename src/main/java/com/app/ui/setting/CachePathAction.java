/*
 * Final step of the QR code Rx chain: it keeps the activity, the path cached before the request
 * and the user id, and passes the fetched path with them to the activity's path check.
 */
package com.app.ui.setting;

import rx.functions.Action1;

final class CachePathAction implements Action1 {
	private final QRCodeActivity activity;
	private final String cachedPath;
	private final String id;

	private CachePathAction(QRCodeActivity activity, String cachedPath,
			String id) {
		this.activity = activity;
		this.cachedPath = cachedPath;
		this.id = id;
	}

	public static Action1 create(QRCodeActivity activity, String cachedPath,
			String id) {
		return new CachePathAction(activity, cachedPath, id);
	}

	@Override
	public void call(Object qrPath) {
		this.activity.checkQrPath(this.cachedPath, this.id, (String) qrPath);
	}
}
