/*
 * Declares the check-record operations, each returning an rx Observable of a wrapped result;
 * DataSourceFactory supplies a combined disk and web implementation.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface ICheckRecordDataSource extends DontProguard {

    Observable<UniResult<CheckItem>> listCheckRecords(String orderId);

    Observable<UniResultSingleData<CheckItem>> listSingleRecord(String userId, int total);

}
