/*
 * Func1 that sends each emitted item, cast to UniResult, back to CommissionService.convertResult
 * on its owner. The converter is therefore looked up when each result arrives, not when the
 * Observable is built.
 */
package com.bm.data.remote;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class CommissionMapper implements Func1 {
    private final CommissionService owner;

    private CommissionMapper(CommissionService owner) {
        this.owner = owner;
    }

    public static Func1 create(CommissionService commissionService) {
        return new CommissionMapper(commissionService);
    }

    @Override
    public Object call(Object x) {
        return owner.convertResult((UniResult) x);
    }
}
