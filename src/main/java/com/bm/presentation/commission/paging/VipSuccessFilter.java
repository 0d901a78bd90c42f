/*
 * Shared predicate that keeps only results that VipCommissionPresenter.isSuccess accepts, which
 * are non-null with code 601. Every other result is dropped from the stream silently.
 */
package com.bm.presentation.commission.paging;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class VipSuccessFilter implements Func1<UniResult, Boolean> {

    private static final VipSuccessFilter INSTANCE = new VipSuccessFilter();

    private VipSuccessFilter() {
    }

    public static Func1<UniResult, Boolean> instance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult message) {
        return VipCommissionPresenter.isSuccess(message);
    }
}
