/*
 * Stateless singleton predicate for the visit-time stream that delegates to
 * VisitTimeDiskDataSource.isNotNull, so a null list yields false and is filtered out while any
 * list, even an empty one, passes.
 */
package com.bm.data.datasource.visittime;

import com.bm.data.entity.VisitTimeEntity;

import java.util.List;

import rx.functions.Func1;

final class VisitTimeNonNullFilter implements Func1<List<VisitTimeEntity>, Boolean> {
    private static final VisitTimeNonNullFilter INSTANCE = new VisitTimeNonNullFilter();

    private VisitTimeNonNullFilter() {
    }

    public static Func1<List<VisitTimeEntity>, Boolean> instance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(List<VisitTimeEntity> visitTimeEntities) {
        return VisitTimeDiskDataSource.isNotNull(visitTimeEntities);
    }
}
