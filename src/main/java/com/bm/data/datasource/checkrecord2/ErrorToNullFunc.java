/*
 * Stateless singleton for onErrorResumeNext in CheckRecordWebDataSource.listCheckRecords: every
 * error is swapped for an observable emitting one null result, so the stream completes instead of
 * failing.
 */
package com.bm.data.datasource.checkrecord2;

import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;

import rx.Observable;
import rx.functions.Func1;

final class ErrorToNullFunc implements Func1<Throwable, Observable<UniResult<CheckItem>>> {
    private static final ErrorToNullFunc INSTANCE = new ErrorToNullFunc();

    private ErrorToNullFunc() {
    }

    public static Func1<Throwable, Observable<UniResult<CheckItem>>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<UniResult<CheckItem>> call(Throwable throwable) {
        return CheckRecordWebDataSource.toEmpty(throwable);
    }
}
