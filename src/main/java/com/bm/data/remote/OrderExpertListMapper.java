/*
 * Lets OrderService.searchFiles convert expert-order results inside Observable.map. It casts each
 * value to UniResult and applies the UniResultMapper around expertOrderRepo.
 */
package com.bm.data.remote;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class OrderExpertListMapper implements Func1 {
    private final UniResultMapper converter;

    private OrderExpertListMapper(UniResultMapper converter) {
        this.converter = converter;
    }

    public static Func1 create(UniResultMapper uniResultMapper) {
        return new OrderExpertListMapper(uniResultMapper);
    }

    @Override
    public Object call(Object x) {
        return converter.map((UniResult) x);
    }
}
