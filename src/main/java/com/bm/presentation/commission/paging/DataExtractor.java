/*
 * Stateless RxJava function that pulls the list payload out of a server result by calling
 * MallCommissionPresenter.extractData. One shared instance serves every load.
 */
package com.bm.presentation.commission.paging;

import com.bm.data.entity.UniResult;
import com.bm.api.model.CircleSummary;

import java.util.List;

import rx.functions.Func1;

final class DataExtractor implements Func1<UniResult, List<CircleSummary>> {

    private static final DataExtractor INSTANCE = new DataExtractor();

    private DataExtractor() {
    }

    public static Func1<UniResult, List<CircleSummary>> instance() {
        return INSTANCE;
    }

    @Override
    public List<CircleSummary> call(UniResult message) {
        return MallCommissionPresenter.extractData(message);
    }
}
