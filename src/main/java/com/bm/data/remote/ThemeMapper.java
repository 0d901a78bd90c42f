/*
 * Used by CircleService.getCircleList. It casts each emitted item to UniResult and converts it
 * with the UniResultMapper built around circleRepo.
 */
package com.bm.data.remote;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ThemeMapper implements Func1 {
    private final UniResultMapper converter;

    private ThemeMapper(UniResultMapper converter) {
        this.converter = converter;
    }

    public static Func1 create(UniResultMapper uniResultMapper) {
        return new ThemeMapper(uniResultMapper);
    }

    @Override
    public Object call(Object x) {
        return converter.map((UniResult) x);
    }
}
