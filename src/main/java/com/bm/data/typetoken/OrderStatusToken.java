package com.bm.data.typetoken;

import com.bm.data.entity.OrderStatus;
import com.google.gson.reflect.TypeToken;

/**
 * Gson token for plain OrderStatus.
 */
class OrderStatusToken extends TypeToken<OrderStatus> {

}
