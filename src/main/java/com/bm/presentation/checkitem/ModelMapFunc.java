/*
 * Map step for the single-item pipeline that converts an AccountInfo into an item model with the
 * Mapper given at creation.
 */
package com.bm.presentation.checkitem;

import com.bm.common.mapper.Mapper;
import com.bm.api.model.AccountInfo;

import rx.functions.Func1;

final class ModelMapFunc implements Func1 {
    
    private final Mapper mapper;

    public static Func1 create(Mapper mapper) {
        return newInstance(mapper);
    }

    private ModelMapFunc(Mapper mapper){
        this.mapper = mapper;
    }

    private static Func1 newInstance(Mapper mapper) {
        return new ModelMapFunc(mapper);
    }

    @Override
    public Object call(Object obj) {
        return mapper.map((AccountInfo) obj);
    }
}
