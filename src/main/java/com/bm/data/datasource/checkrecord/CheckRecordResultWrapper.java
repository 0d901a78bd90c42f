/*
 * Stateless singleton mapper that turns a loaded check-record list into a UniResult through
 * CheckRecordDiskDataSource.wrapResult, which sets code 601, message "success" and the list as
 * data; a null list is passed through as null data.
 */
package com.bm.data.datasource.checkrecord;

import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;

import java.util.List;

import rx.functions.Func1;

final class CheckRecordResultWrapper implements Func1<List<CheckItem>, UniResult<CheckItem>> {
    private static final CheckRecordResultWrapper INSTANCE = new CheckRecordResultWrapper();

    private CheckRecordResultWrapper() {
    }

    public static Func1<List<CheckItem>, UniResult<CheckItem>> instance() {
        return INSTANCE;
    }

    @Override
    public UniResult<CheckItem> call(List<CheckItem> checkItems) {
        return CheckRecordDiskDataSource.wrapResult(checkItems);
    }
}
