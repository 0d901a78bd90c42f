/*
 * Remote source for a doctor's visiting time: reading makes no request, while saving sends one
 * doctor update through DoctorUpdateApi.
 */
package com.bm.data.datasource.remote;

import com.bm.common.JsonMap;
import com.bm.data.datasource.IVisitTimeDataSource;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VisitTimeEntity;
import com.bm.network.RetrofitManager;

import java.util.Map;

import rx.Observable;

public class VisitTimeRemoteDataSource implements IVisitTimeDataSource {

    public VisitTimeRemoteDataSource() {
    }

    @Override
    public Observable<UniResult<VisitTimeEntity>> all() {
        // Emits a single null item and completes without contacting the server.
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> save(String id, String visitTime) {
        // The column to change is keyed m_visitingTime, and the row is picked by u_id equal to id;
        // id also goes out as the uid parameter.
        Map<Object, Object> params = new JsonMap<>();
        params.put("m_visitingTime", visitTime);
        Map<Object, Object> where = new JsonMap<>();
        where.put("u_id", id);
        DoctorUpdateApi updateApi = RetrofitManager.defaultHttpRetrofit().create(DoctorUpdateApi.class);
        return updateApi.updateDoctor(
                id,
                params,
                where
        );
    }
}
