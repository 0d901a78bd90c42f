/*
 * Error callback for ItemListLoader.loadItems; it prints the Throwable's stack trace to standard
 * error and leaves the view unchanged.
 */
package com.bm.presentation.paging;

import rx.functions.Action1;

final class ItemsErrorAction implements Action1 {

    private static final ItemsErrorAction INSTANCE = new ItemsErrorAction();

    private ItemsErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
