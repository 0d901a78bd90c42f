/*
 * Implements SettingApi on the visit-time data source, creating a new data source on each call.
 * getSettings reads all entries and converts them with visitTimeRepo. saveSetting forwards a
 * key-value pair and returns the raw result.
 */
package com.bm.data.remote;

import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VisitTimeEntity;
import com.bm.data.mapper.VisitTimeConverter;
import com.bm.api.service.SettingApi;
import com.bm.api.model.SettingInfo;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class VisitTimeService implements SettingApi {

    @Bean(VisitTimeConverter.class)
    protected Mapper<VisitTimeEntity, SettingInfo> visitTimeRepo;

    @Override
    public Observable<UniResult<SettingInfo>> getSettings() {
        // The converter is captured when this method runs, so later changes to visitTimeRepo do
        // not affect this Observable.
        return DataSourceFactory.createVisitTimeDataSource()
                .all()
                .map(VisitTimeMapper.create(new UniResultMapper<>(visitTimeRepo)));
    }

    @Override
    public Observable<UniResult<Object>> saveSetting(String key, String value) {
        // Forwards key and value in that order to save.
        return DataSourceFactory.createVisitTimeDataSource()
                .save(key, value);
    }
}
