/*
 * Func1 that maps a raw list through the Mapper given to create and returns mapList's result.
 * ItemListLoader builds one around its itemMapper on each load.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ModelMapFunc implements Func1 {

    private final Mapper mapper;

    private ModelMapFunc(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(Mapper mapper) {
        return new ModelMapFunc(mapper);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object o) {
        return mapper.mapList((List) o);
    }

}
