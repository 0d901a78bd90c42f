/*
 * Func1 that passes each emitted Integer, with the fromFirstPage flag fixed at create, to
 * PagedListLoader.computePageNo and returns that page number.
 */
package com.bm.presentation.paging;

import rx.functions.Func1;

final class PageOffsetFunc implements Func1 {

    private final boolean fromFirstPage;

    private PageOffsetFunc(boolean fromFirstPage) {
        this.fromFirstPage = fromFirstPage;
    }

    public static Func1 create(boolean fromFirstPage) {
        return new PageOffsetFunc(fromFirstPage);
    }

    @Override
    public Object call(Object o) {
        return PagedListLoader.computePageNo(fromFirstPage, (Integer) o);
    }
}
