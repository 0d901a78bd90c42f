/*
 * Stateless singleton predicate for the check-record stream that delegates to
 * CheckRecordDiskDataSource.isNotNull, so a null list yields false and is filtered out while any
 * list, even an empty one, passes.
 */
package com.bm.data.datasource.checkrecord;

import com.bm.data.entity.CheckItem;

import java.util.List;

import rx.functions.Func1;

final class CheckRecordNonNullFilter implements Func1<List<CheckItem>, Boolean> {
    private static final CheckRecordNonNullFilter INSTANCE = new CheckRecordNonNullFilter();

    private CheckRecordNonNullFilter() {
    }

    public static Func1<List<CheckItem>, Boolean> instance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(List<CheckItem> checkItems) {
        return CheckRecordDiskDataSource.isNotNull(checkItems);
    }
}
