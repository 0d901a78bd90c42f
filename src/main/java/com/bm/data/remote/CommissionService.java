/*
 * Implements ImageApi by listing commission records from the revenue data source and converting
 * them through commissionRepo. Unlike most services here, it converts with ResultMapper. Its Func1
 * adapter also reaches the converter by calling back into this instance rather than holding a
 * prebuilt mapper.
 */
package com.bm.data.remote;

import com.bm.common.mapper.Mapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.Commission;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.CommissionConverter;
import com.bm.api.service.ImageApi;
import com.bm.api.model.CircleSummary;
import com.bm.presentation.model.convert.ResultMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class CommissionService implements ImageApi {

    @Bean(CommissionConverter.class)
    protected Mapper<Commission, CircleSummary> commissionRepo;

    @Override
    public Observable<UniResult<CircleSummary>> getImages(String s, int i, Page page) {
        // Forwards the string, int and Page to listCommission in the same order.
        return DataSourceFactory.createRevenueDataSource().listCommission(s, i, page).map(CommissionMapper.create(this));
    }

    // Package-private so that CommissionMapper can call it.
    UniResult convertResult(UniResult it) {
        // A new ResultMapper is built for each emitted result, reading commissionRepo at that
        // moment.
        return new ResultMapper<>(commissionRepo).map(it);
    }
}
