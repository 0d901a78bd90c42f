/*
 * Declares the single Retrofit rpc call that lists a doctor's commission records page by page, on
 * the Commission path with getDoctorCommissionList in the _method header. fromType is passed
 * through as an int filter.
 */
package com.bm.data.datasource.revenue;

import com.bm.data.entity.Commission;
import com.bm.data.entity.UniResult;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface CommissionApi {

    @HTTP(method = "rpc", path = "/app/Commission")
    @Headers("_method:getDoctorCommissionList")
    Observable<UniResult<Commission>> fetchCommissionList(@Query("u_id") String uId,
                                                          @Query("fromType") int fromType,
                                                          @Query("page") int page,
                                                          @Query("pagesize") int pagesize);
}
