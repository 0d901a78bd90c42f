/*
 * Shared stateless function that turns a page index into a Page through
 * MallCommissionPresenter.createPage, which fixes the page size at 10.
 */
package com.bm.presentation.commission.paging;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class PageFunc implements Func1<Integer, Page> {

    private static final PageFunc INSTANCE = new PageFunc();

    private PageFunc() {}

    public static Func1<Integer, Page> instance() {
        return INSTANCE;
    }

    @Override
    public Page call(Integer pageIndex) {
        return MallCommissionPresenter.createPage(pageIndex);
    }
}
