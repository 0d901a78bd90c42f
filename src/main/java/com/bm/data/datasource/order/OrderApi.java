/*
 * Declares the Retrofit rpc calls for orders. Starting consultations uses the trading path, order
 * searches use the order path, and expert orders are modified or listed on the subscribeorder
 * path. Unlike the time-slot API, page and pagesize are ints here and the maps are keyed by
 * String.
 */
package com.bm.data.datasource.order;

import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.OrderEntityExpert;
import com.bm.data.entity.UniResult;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface OrderApi {

    //开始接诊
    @HTTP(method = "rpc", path = "/app/trading")
    @Headers("_method:startAppointment")
    Observable<UniResult<Object>> startAppointment(@Query("uid") String uid);

    /**
     * params carries the filter fields, while page and pagesize control paging separately.
     */
    @HTTP(method = "rpc", path = "/app/order")
    @Headers("_method:searchOrder")
    Observable<UniResult<OrderEntity>> searchOrder(
            @Query("params") Map<String, Object> params,
            @Query("page") int page,
            @Query("pagesize") int pagesize);

    /**
     * query selects which orders change and params holds the new field values. Both have the same
     * map type, so swapping them would still compile.
     */
    @HTTP(method = "rpc", path = "/app/subscribeorder")
    @Headers("_method:modifyX")
    Observable<UniResult<Object>> modifyOrder(
            @Query("query") Map<String, Object> query,
            @Query("params") Map<String, Object> params);

    /**
     * 获取专家订单
     * @param params 查询条件
     * @param page 页码
     * @param pagesize 页大小
     * @return 结果
     */
    @HTTP(method = "rpc", path = "/app/subscribeorder")
    @Headers("_method:uniteAll")
    Observable<UniResult<OrderEntityExpert>> fetchExpertOrders(
            @Query("params") Map<String, Object> params,
            @Query("page") int page,
            @Query("pagesize") int pagesize);
}
