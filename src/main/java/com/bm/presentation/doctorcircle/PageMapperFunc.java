/*
 * Adapts a Mapper to an Rx Func1, so an emitted List can be converted through the mapper's mapList
 * inside an Observable chain.
 */
package com.bm.presentation.doctorcircle;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class PageMapperFunc implements Func1
{
    private final Mapper mapper;

    private PageMapperFunc(Mapper mapper)
    {
        this.mapper = mapper;
    }

    public static Func1 create(Mapper mapper) {
        return new PageMapperFunc(mapper);
    }

    private static Func1 newInstance(Mapper mapper) {
        return new PageMapperFunc(mapper);
    }

    @Override
    public Object call(Object obj) {
        // The mapper is fixed at creation; a non-List emission fails the cast.
        return this.mapper.mapList((List)obj);
    }
}
