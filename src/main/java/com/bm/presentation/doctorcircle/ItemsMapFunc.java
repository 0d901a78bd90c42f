/*
 * Func1 that converts a raw list with the Mapper given to of and returns whatever mapList returns;
 * each instance wraps one mapper.
 */
package com.bm.presentation.doctorcircle;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ItemsMapFunc implements Func1 {

    private final Mapper mapper;

    private ItemsMapFunc(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(Mapper mapper) {
        return new ItemsMapFunc(mapper);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object o1) {
        // Unchecked because both the list and the mapper are raw types here.
        return mapper.mapList((List) o1);
    }
}
