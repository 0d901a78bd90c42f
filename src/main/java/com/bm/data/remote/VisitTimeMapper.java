/*
 * Raw Func1 used by VisitTimeService.getSettings. It casts each item to UniResult and converts it
 * through the UniResultMapper around visitTimeRepo.
 */
package com.bm.data.remote;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class VisitTimeMapper implements Func1 {
    private final UniResultMapper converter;

    private VisitTimeMapper(UniResultMapper converter) {
        this.converter = converter;
    }

    public static Func1 create(UniResultMapper uniResultMapper) {
        return new VisitTimeMapper(uniResultMapper);
    }

    @Override
    public Object call(Object x) {
        return converter.map((UniResult) x);
    }
}
