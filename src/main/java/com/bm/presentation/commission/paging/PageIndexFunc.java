/*
 * Function that carries the refresh flag, so loadPage can compute the page index inside its
 * Observable chain via MallCommissionPresenter.computePageIndex.
 */
package com.bm.presentation.commission.paging;

import rx.functions.Func1;

final class PageIndexFunc implements Func1<Integer, Integer> {

    private final boolean refresh;

    private PageIndexFunc(boolean refresh) {
        this.refresh = refresh;
    }

    public static Func1<Integer, Integer> create(boolean refresh) {
        return new PageIndexFunc(refresh);
    }

    @Override
    public Integer call(Integer page) {
        return MallCommissionPresenter.computePageIndex(refresh, page);
    }
}
