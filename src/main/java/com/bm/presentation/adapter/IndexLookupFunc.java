/*
 * Func1 bound to one ReserveSetupAdapter. It unboxes an Integer input and returns the adapter's
 * getAmPmLabel for that value. A null input throws when unboxed.
 */
package com.bm.presentation.adapter;

import rx.functions.Func1;

final class IndexLookupFunc implements Func1 {
    private final ReserveSetupAdapter adapter;

    private IndexLookupFunc(ReserveSetupAdapter reserveSetupAdapter) {
        this.adapter = reserveSetupAdapter;
    }

    public static Func1 create(ReserveSetupAdapter reserveSetupAdapter) {
        return new IndexLookupFunc(reserveSetupAdapter);
    }

    @Override
    public Object call(Object obj) {
        return this.adapter.getAmPmLabel(((Integer) obj).intValue());
    }
}
