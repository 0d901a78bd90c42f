/*
 * Declares two lookups of an AccountInfo: by id and int type as a single result, or by id and code
 * as a UniResult.
 */
package com.bm.api.service;

import com.bm.api.model.AccountInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface ReportApi {
    Observable<UniResultSingleData<AccountInfo>> getCircleInfoById(String accountId, int type);

    Observable<UniResult<AccountInfo>> getCircleInfoByCode(String accountId, String code);
}
