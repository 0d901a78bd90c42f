/*
 * Declares order listing, finishing and status refresh; OrderEntity and OrderEntityExpert are the
 * types OrderMapper and OrderExpertMapper convert.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.OrderEntityExpert;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface IOrderDataSource extends DontProguard {
    Observable<UniResult<OrderEntity>> listOrder(String id, int page, Page index);

    Observable<UniResult<Object>> finishOrder(String orderID);

    Observable<UniResult<Object>> refreshOrderStatus(String orderNumber);

    /**
     * dCheck, uCheck and aCheck are ints here and share their names with the fields the expert
     * mapper copies.
     */
    Observable<UniResult<OrderEntityExpert>> listOrderEntityExpert(String id, int page, int dCheck, int uCheck, int aCheck, Page index);
}
