/*
 * Declares one Retrofit 1 call that sends a doctor update: the uid, the fields to set and the
 * match condition all travel as query parameters.
 */
package com.bm.data.datasource.remote;

import com.bm.data.entity.UniResult;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

/**
 * 更新医生信息API
 */
public interface DoctorUpdateApi {

    @HTTP(method = "rpc", path = "/app/doctor")
    @Headers({"_method:doctorUpdate"})
    Observable<UniResult<Object>> updateDoctor(
            @Query("uid") String id,
            @Query("params") Map<Object, Object> params,
            @Query("where") Map<Object, Object> where
    );
}
