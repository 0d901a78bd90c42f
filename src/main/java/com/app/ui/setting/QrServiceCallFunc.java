/*
 * Rx map step that holds the remote data manager; for each user id it receives, it calls the QR
 * code service and passes the response down the chain.
 */
package com.app.ui.setting;

import com.bm.network.RemoteDataManager;

import rx.functions.Func1;

final class QrServiceCallFunc implements Func1 {
	private final RemoteDataManager service;

	private QrServiceCallFunc(RemoteDataManager service) {
		this.service = service;
	}

	public static Func1 create(RemoteDataManager service) {
		return new QrServiceCallFunc(service);
	}

	@Override
	public Object call(Object id) {
		return this.service.getQrCode((String) id);
	}
}
