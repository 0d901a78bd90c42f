/*
 * Answers check-record queries by reading from the check-record data source and converting each
 * payload with checkItemRepo. Each method gets a new data source from DataSourceFactory and wraps
 * the converter in either a list-result or single-result mapper. It then passes that mapper
 * through a raw Func1 adapter into Observable.map. The converter reference is taken when the
 * method is called, so a later change to checkItemRepo affects only Observables built after it.
 */
package com.bm.data.remote;

import com.bm.common.mapper.ListMapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.common.mapper.UniResultSingleDataMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.mapper.CheckItemConverter;
import com.bm.api.service.ReportApi;
import com.bm.api.model.AccountInfo;
import com.bm.presentation.aspect.CheckRecordDiskDataSourceAspect;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class CheckRecordService implements ReportApi {

    /**
     * Turns CheckItem entities into AccountInfo. It is injected by the annotation processor, or
     * assigned by CheckRecordServiceContext when built by hand.
     */
    @Bean(CheckItemConverter.class)
    protected ListMapper<CheckItem, AccountInfo> checkItemRepo;

    @Override
    public Observable<UniResult<AccountInfo>> getCircleInfoByCode(String bingLiBianHao, String patient_ident) {
        // Hands patient_ident to the aspect through a static call before the data source is
        // created and queried. The single-record query below makes no such call.
        CheckRecordDiskDataSourceAspect.setBirthDate(patient_ident);
        return DataSourceFactory.createCheckRecordDataSource()
                .listCheckRecords(bingLiBianHao)
                .map(CheckItemMapper.create(new UniResultMapper<>(checkItemRepo)));
    }

    @Override
    public Observable<UniResultSingleData<AccountInfo>> getCircleInfoById(String bingLiBianHao, int shenQingDanHao) {
        // Takes both identifiers for one record, converts the single-data payload through
        // CheckSingleMapper, and uses the same checkItemRepo as the list query.
        return DataSourceFactory.createCheckRecordDataSource()
                .listSingleRecord(bingLiBianHao, shenQingDanHao)
                .map(CheckSingleMapper.create(new UniResultSingleDataMapper<>(checkItemRepo)));
    }
}
