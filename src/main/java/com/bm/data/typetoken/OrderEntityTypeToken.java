/*
 * Captures the OrderEntity type so Gson can deserialize it despite generic erasure.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntity;
import com.google.gson.reflect.TypeToken;

class OrderEntityTypeToken extends TypeToken<OrderEntity> {

}
