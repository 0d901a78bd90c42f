/*
 * Declares two Retrofit calls on one endpoint path that use the custom "rpc" HTTP verb, with the
 * "_method" header picking the server routine. One returns a list of weekly checks for a user, the
 * other one check item for a user and a time.
 */
package com.bm.data.datasource.checkrecord2;

import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface CheckRecordApi {
    @HTTP(method = "rpc", path = "/app/Pregnancytest")
    @Headers("_method:getaAllWeeklyCheck")
    Observable<UniResult<CheckItem>> getAllWeeklyCheck(
            @Query("uid") String uid);

    @HTTP(method = "rpc", path = "/app/Pregnancytest")
    @Headers("_method:getX")
    Observable<UniResultSingleData<CheckItem>> getCheckItemByTime(
            @Query("uid") String uid,
            @Query("time") int time);
}
