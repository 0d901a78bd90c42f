/*
 * Stateless singleton mapper that turns a visit-time list into a UniResult through
 * VisitTimeDiskDataSource.wrapResult, which sets code 601, message "success" and the list as data;
 * a null list is passed through as null data, with the same code.
 */
package com.bm.data.datasource.visittime;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.VisitTimeEntity;

import java.util.List;

import rx.functions.Func1;

final class VisitTimeResultWrapper implements Func1<List<VisitTimeEntity>, UniResult<VisitTimeEntity>> {
    private static final VisitTimeResultWrapper INSTANCE = new VisitTimeResultWrapper();

    private VisitTimeResultWrapper() {
    }

    public static Func1<List<VisitTimeEntity>, UniResult<VisitTimeEntity>> instance() {
        return INSTANCE;
    }

    @Override
    public UniResult<VisitTimeEntity> call(List<VisitTimeEntity> visitTimeEntities) {
        return VisitTimeDiskDataSource.wrapResult(visitTimeEntities);
    }
}
