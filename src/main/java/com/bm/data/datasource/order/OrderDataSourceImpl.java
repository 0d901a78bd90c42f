/*
 * Implements the order data source on top of OrderApi via the default Retrofit instance. Each
 * method packs its arguments into String-keyed maps, creates a proxy and returns the Observable
 * without subscribing. Finishing an order is an update through modifyOrder rather than a dedicated
 * call. The two list methods read paging from the Page argument.
 */
package com.bm.data.datasource.order;

import com.bm.common.JsonMap;
import com.bm.data.datasource.IOrderDataSource;
import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.OrderEntityExpert;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.network.RetrofitManager;

import java.util.Map;

import rx.Observable;

public class OrderDataSourceImpl implements IOrderDataSource {

    @Override
    public Observable<UniResult<Object>> finishOrder(String orderId) {

        // The order is located by order_id in the query map, which modifyOrder takes as its first
        // argument.
        Map<String, Object> where = new JsonMap<>();
        where.put("order_id", orderId);

        Map<String, Object> params = new JsonMap<>();
        // Finishing sends d_check as the int 20, and this is the only field set by this update.
        params.put("d_check", 20);

        OrderApi orderApi = RetrofitManager.defaultHttpRetrofit().create(OrderApi.class);
        Observable<UniResult<Object>> observable = orderApi.modifyOrder(where, params);

        return observable;
    }

    @Override
    public Observable<UniResult<Object>> refreshOrderStatus(String uid) {

        // Calls startAppointment with just the user id and builds no maps.
        OrderApi orderApi = RetrofitManager.defaultHttpRetrofit().create(OrderApi.class);
        Observable<UniResult<Object>> observable = orderApi.startAppointment(uid);

        return observable;
    }

    @Override
    public Observable<UniResult<OrderEntity>> listOrder(String doctorUid, int orderStatus, Page page) {

        // doctor_uid and is_orderstatus are the only filters, and orderStatus is sent as an int
        // rather than a string.
        Map<String, Object> params = new JsonMap<>();
        params.put("doctor_uid", doctorUid);
        params.put("is_orderstatus", orderStatus);

        OrderApi orderApi = RetrofitManager.defaultHttpRetrofit().create(OrderApi.class);
        // page must not be null, since its page and pageSize fields are read directly.
        Observable<UniResult<OrderEntity>> observable = orderApi.searchOrder(params, page.page, page.pageSize);
        return observable;
    }

    @Override
    public Observable<UniResult<OrderEntityExpert>> listOrderEntityExpert(String uid, int dCheck, int uCheck, int aCheck, int dtpClass, Page page) {

        // All five fields are always put into params, so no filter can be left out from this
        // method.
        Map<String, Object> params = new JsonMap<>();
        params.put("d_check", dCheck);
        params.put("u_check", uCheck);
        params.put("a_check", aCheck);
        params.put("dtp_class", dtpClass);
        params.put("u_id", uid);

        OrderApi orderApi = RetrofitManager.defaultHttpRetrofit().create(OrderApi.class);
        Observable<UniResult<OrderEntityExpert>> observable = orderApi.fetchExpertOrders(params, page.page, page.pageSize);
        return observable;
    }
}
