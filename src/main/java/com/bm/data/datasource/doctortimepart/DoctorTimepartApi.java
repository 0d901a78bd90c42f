/*
 * Declares the Retrofit calls for a doctor's time slots. Every call uses the custom rpc method on
 * the same path, so the _method header alone picks the server operation. Each call takes the
 * doctor id as did.
 */
package com.bm.data.datasource.doctortimepart;

import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface DoctorTimepartApi {

    /**
     * start and end are plain strings, so their format is whatever the caller and server agree on.
     */
    @HTTP(method = "rpc", path = "/app/doctortimepart")
    @Headers("_method:searchAppointment")
    Observable<UniResult<DoctorTimepart>> searchAppointment(@Query("did") String did,
                                                            @Query("start") String start,
                                                            @Query("end") String end);

    @HTTP(method = "rpc", path = "/app/doctortimepart")
    @Headers("_method:removeX")
    Observable<UniResult<Object>> removeTimepart(@Query("did") String did,
                                                 @Query("where") Map<Object, Object> where);

    /**
     * Unlike the other two calls, the reply is parsed as UniResultSingleData of String rather than
     * as UniResult.
     */
    @HTTP(method = "rpc", path = "/app/doctortimepart")
    @Headers("_method:saveX")
    Observable<UniResultSingleData<String>> saveTimepart(@Query("did") String did,
                                                         @Query("params") Map<Object, Object> params);

}
