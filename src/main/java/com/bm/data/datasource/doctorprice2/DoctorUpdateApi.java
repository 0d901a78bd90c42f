/*
 * Declares the Retrofit proxy for updating a doctor record through the custom rpc HTTP method,
 * with the operation named in the _method header and both maps sent as query parameters.
 */
package com.bm.data.datasource.doctorprice2;

import com.bm.data.entity.UniResult;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface DoctorUpdateApi {

    @HTTP(method = "rpc", path = "/app/doctor")
    @Headers("_method:doctorUpdate")
    Observable<UniResult<Object>> updateDoctor(@Query("uid") String uId, @Query("params") Map<Object, Object> params, @Query("where") Map<Object, Object> where);
}
