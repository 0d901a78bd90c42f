/*
 * Declares a token fetch typed as BankAccount and a refresh that takes a token, a device type and
 * a device id.
 */
package com.bm.api.service;

import com.bm.api.model.BankAccount;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface TokenApi {
    Observable<UniResult<BankAccount>> getToken();

    Observable<UniResult<Object>> refreshToken(String token, String deviceType, String deviceId);
}
