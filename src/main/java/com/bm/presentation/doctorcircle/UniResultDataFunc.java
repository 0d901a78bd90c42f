/*
 * Shared Func1 that unwraps a UniResult by returning its getData value, so a map using it emits
 * the payload instead of the wrapper.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class UniResultDataFunc implements Func1 {

    private static final UniResultDataFunc INSTANCE = new UniResultDataFunc();

    private UniResultDataFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((UniResult) o).getData();
    }
}
