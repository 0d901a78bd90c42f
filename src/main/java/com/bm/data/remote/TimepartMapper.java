/*
 * Func1 that casts each emitted item to UniResult and passes it to TimepartService.convertResult
 * on its owner, so the converter is read per result rather than when the Observable is created.
 */
package com.bm.data.remote;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class TimepartMapper implements Func1 {
    private final TimepartService owner;

    private TimepartMapper(TimepartService owner) {
        this.owner = owner;
    }

    public static Func1 create(TimepartService timepartService) {
        return new TimepartMapper(timepartService);
    }

    @Override
    public Object call(Object x) {
        return owner.convertResult((UniResult) x);
    }
}
