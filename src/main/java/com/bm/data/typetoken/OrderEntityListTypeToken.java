/*
 * Captures List<OrderEntity> as a full generic Type for Gson deserialization.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderEntityListTypeToken extends TypeToken<List<OrderEntity>> {

}
