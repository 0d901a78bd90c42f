/*
 * Declares the account calls as Rx Observables: login, register with a referee phone, and password
 * reset with a code and a repeated password. Results arrive wrapped in UniResult or
 * UniResultSingleData.
 */
package com.bm.api.service;

import com.bm.api.model.WalletInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface AccountApi {
    Observable<UniResult<Object>> login(String phone, String password);

    Observable<UniResult<WalletInfo>> register(String phone, String password, String refereePhone);

    Observable<UniResultSingleData<String>> resetPassword(String phone, String code, String password, String repeatPassword);
}
