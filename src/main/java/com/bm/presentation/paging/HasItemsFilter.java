/*
 * Filter predicate returning ItemListLoader.hasItems for each result. It is true only when both
 * the result and its items are non-null, so an empty items list still passes.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;

import rx.functions.Func1;

final class HasItemsFilter implements Func1 {

    private static final HasItemsFilter INSTANCE = new HasItemsFilter();

    private HasItemsFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object o) {
        return ItemListLoader.hasItems((CogUniResult) o);
    }
}
