/*
 * Wraps a UniResultSingleDataMapper in a raw Func1 so CheckRecordService.getCircleInfoById can
 * convert a single-record response inside Observable.map. Each item is cast to UniResultSingleData
 * first, so any other type throws ClassCastException.
 */
package com.bm.data.remote;

import com.bm.common.mapper.UniResultSingleDataMapper;
import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class CheckSingleMapper implements Func1 {
    private final UniResultSingleDataMapper converter;

    private CheckSingleMapper(UniResultSingleDataMapper converter) {
        this.converter = converter;
    }

    public static Func1 create(UniResultSingleDataMapper uniResultSingleDataMapper) {
        return new CheckSingleMapper(uniResultSingleDataMapper);
    }

    @Override
    public Object call(Object x) {
        return converter.map((UniResultSingleData) x);
    }
}
