/*
 * Implements AccountApi on the doctor time-part data source, creating a new data source per call.
 * register calls list and converts through timepartRepo via TimepartMapper. login calls delete,
 * and resetPassword calls add, which returns a single-data String result. Neither of those two
 * converts its result.
 */
package com.bm.data.remote;

import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.mapper.DoctorTimepartConverter;
import com.bm.api.service.AccountApi;
import com.bm.api.model.WalletInfo;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class TimepartService implements AccountApi {

    @Bean(DoctorTimepartConverter.class)
    protected Mapper<DoctorTimepart, WalletInfo> timepartRepo;

    @Override
    public Observable<UniResult<WalletInfo>> register(String hospital, String department, String isInterview) {
        // Forwards hospital, department and isInterview to list in that order.
        return DataSourceFactory.createDoctorTimePartDataSource()
                .list(hospital, department, isInterview)
                .map(TimepartMapper.create(this));
    }

    // Package-private so that TimepartMapper can call it.
    UniResult convertResult(UniResult it) {
        // A new UniResultMapper is built per emitted result from the current timepartRepo. A
        // converter replaced through setContext therefore also applies to results of Observables
        // created earlier.
        return new UniResultMapper<>(timepartRepo).map(it);
    }

    @Override
    public Observable<UniResult<Object>> login(String campaignItems, String isExpert) {
        // Passes both strings in order to delete.
        return DataSourceFactory.createDoctorTimePartDataSource().delete(campaignItems, isExpert);
    }

    @Override
    public Observable<UniResultSingleData<String>> resetPassword(String diagnose, String show, String name, String channelCode) {
        // Passes the four strings in order to add.
        return DataSourceFactory.createDoctorTimePartDataSource().add(diagnose, show, name, channelCode);
    }
}
