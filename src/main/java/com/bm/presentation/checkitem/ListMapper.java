/*
 * Map step for the list pipeline that converts a whole response list through the Mapper given at
 * creation, by calling its mapList.
 */
package com.bm.presentation.checkitem;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ListMapper implements Func1 {

    private final Mapper mapper;

    public static Func1 create(Mapper mapper) {
        return newInstance(mapper);
    }

    private ListMapper(Mapper mapper){
        this.mapper = mapper;
    }

    private static Func1 newInstance(Mapper mapper) {
        return new ListMapper(mapper);
    }

    @Override
    public Object call(Object obj) {
        return mapper.mapList((List) obj);
    }

}
