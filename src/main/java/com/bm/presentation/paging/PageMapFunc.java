/*
 * Shared Func1 that turns a page number into PagedListLoader.toPage's Page, whose second argument
 * is always 10.
 */
package com.bm.presentation.paging;

import rx.functions.Func1;

final class PageMapFunc implements Func1 {

    private static final PageMapFunc INSTANCE = new PageMapFunc();

    private PageMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return PagedListLoader.toPage((Integer) o);
    }
}
