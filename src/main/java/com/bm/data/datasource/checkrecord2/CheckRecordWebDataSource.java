/*
 * Fetches check records over the network, creating a fresh Retrofit proxy per call. In the list
 * call, ErrorToNullFunc replaces any failure with a single null, which NonNullResultFilter then
 * removes, so a failed request completes with no items. The single-record call passes errors
 * straight to the subscriber.
 */
package com.bm.data.datasource.checkrecord2;

import com.bm.data.datasource.ICheckRecordDataSource;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.network.RetrofitManager;

import rx.Observable;

public class CheckRecordWebDataSource implements ICheckRecordDataSource {
    @Override
    public Observable<UniResult<CheckItem>> listCheckRecords(String uid) {
        // errors are turned into a null result, which the filter then drops
        return RetrofitManager.defaultHttpRetrofit()
                .create(CheckRecordApi.class)
                .getAllWeeklyCheck(uid)
                .onErrorResumeNext(ErrorToNullFunc.getInstance())
                .filter(NonNullResultFilter.getInstance());
    }

    /**
     * Ignores the throwable, emits one null, then completes; ErrorToNullFunc delegates here.
     */
    static Observable toEmpty(Throwable t) {
        return Observable.just(null);
    }

    /**
     * Predicate behind NonNullResultFilter; any non-null result passes, whatever it contains.
     */
    static Boolean isNotNull(UniResult r) {
        return r != null;
    }

    @Override
    public Observable<UniResultSingleData<CheckItem>> listSingleRecord(String uid, int time) {
        // Unlike listCheckRecords there is no error recovery, so a network or parse failure
        // reaches the subscriber as onError.
        return RetrofitManager.defaultHttpRetrofit()
                .create(CheckRecordApi.class)
                .getCheckItemByTime(uid, time);
    }
}
