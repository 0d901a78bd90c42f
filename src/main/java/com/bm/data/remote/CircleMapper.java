/*
 * Func1 adapter used by CircleService.getCircleDetails. It casts each emitted value to UniResult
 * and converts it with the wrapped UniResultMapper built around circleRepo.
 */
package com.bm.data.remote;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class CircleMapper implements Func1 {
    private final UniResultMapper converter;

    private CircleMapper(UniResultMapper converter) {
        this.converter = converter;
    }

    public static Func1 create(UniResultMapper uniResultMapper) {
        return new CircleMapper(uniResultMapper);
    }

    @Override
    public Object call(Object x) {
        return converter.map((UniResult) x);
    }
}
