/*
 * Shared stateless function that turns a page index into a Page through
 * VipCommissionPresenter.createPage, which fixes the page size at 10.
 */
package com.bm.presentation.commission.paging;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class VipPageFunc implements Func1<Integer, Page> {

    private static final VipPageFunc INSTANCE = new VipPageFunc();

    private VipPageFunc() {
    }

    public static Func1<Integer, Page> instance() {
        return INSTANCE;
    }

    @Override
    public Page call(Integer pageIndex) {
        return VipCommissionPresenter.createPage(pageIndex);
    }
}
