/*
 * Mapping step that passes a raw list to the wrapped Mapper's mapList; loadOrders builds it with
 * allOrdersConverter, after the result data has been extracted.
 */
package com.bm.presentation.order.page;

import java.util.List;

import rx.functions.Func1;

final class ModelListMapper implements Func1 {

    private final com.bm.common.mapper.Mapper mapper;

    private ModelListMapper(com.bm.common.mapper.Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 create(com.bm.common.mapper.Mapper mapper) {
        return new ModelListMapper(mapper);
    }

    @Override
    public Object call(Object pageLoader) {
        return mapper.mapList((List) pageLoader);
    }
}
