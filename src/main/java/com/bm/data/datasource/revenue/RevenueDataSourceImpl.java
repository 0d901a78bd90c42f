/*
 * Implements the revenue data source by forwarding listCommission straight to CommissionApi on the
 * default Retrofit instance, unpacking the Page into page and pagesize.
 */
package com.bm.data.datasource.revenue;

import com.bm.data.datasource.IRevenueDateSource;
import com.bm.data.entity.Commission;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.network.RetrofitManager;

import rx.Observable;

public class RevenueDataSourceImpl implements IRevenueDateSource {
    @Override
    public Observable<UniResult<Commission>> listCommission(String uid, int fromType, Page page) {
        // A null page throws NullPointerException here, before any request is built.
        return RetrofitManager.defaultHttpRetrofit()
                .create(CommissionApi.class)
                .fetchCommissionList(uid, fromType, page.page, page.pageSize);
    }
}
