/*
 * Stateless singleton predicate for filter in CheckRecordWebDataSource.listCheckRecords, passing
 * only non-null results and so dropping the null that ErrorToNullFunc emits after a failure.
 */
package com.bm.data.datasource.checkrecord2;

import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class NonNullResultFilter implements Func1<UniResult<CheckItem>, Boolean> {
    private static final NonNullResultFilter INSTANCE = new NonNullResultFilter();

    private NonNullResultFilter() {
    }

    public static Func1<UniResult<CheckItem>, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult<CheckItem> uniResult) {
        return CheckRecordWebDataSource.isNotNull(uniResult);
    }
}
