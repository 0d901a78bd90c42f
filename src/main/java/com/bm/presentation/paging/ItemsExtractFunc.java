/*
 * Shared Func1 returning ItemListLoader.extractItems, the items field of the result. In loadItems
 * it runs after HasItemsFilter, so null results never reach it.
 */
package com.bm.presentation.paging;

import com.bm.data.entity.CogUniResult;

import rx.functions.Func1;

final class ItemsExtractFunc implements Func1 {

    private static final ItemsExtractFunc INSTANCE = new ItemsExtractFunc();

    private ItemsExtractFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object o) {
        return ItemListLoader.extractItems((CogUniResult) o);
    }
}
