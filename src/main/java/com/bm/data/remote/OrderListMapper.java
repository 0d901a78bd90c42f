/*
 * Raw Func1 used by OrderService.listFiles. Each emitted value is cast to UniResult and converted
 * with the UniResultMapper that wraps orderRepo.
 */
package com.bm.data.remote;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class OrderListMapper implements Func1 {
    private final UniResultMapper converter;

    private OrderListMapper(UniResultMapper converter) {
        this.converter = converter;
    }

    public static Func1 create(UniResultMapper uniResultMapper) {
        return new OrderListMapper(uniResultMapper);
    }

    @Override
    public Object call(Object x) {
        return converter.map((UniResult) x);
    }
}
