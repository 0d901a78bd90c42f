/*
 * Captures List<OrderStatus> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderStatus;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderStatusListTypeToken extends TypeToken<List<OrderStatus>> {

}
