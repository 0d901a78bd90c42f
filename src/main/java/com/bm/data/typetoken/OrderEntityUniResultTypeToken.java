/*
 * Captures UniResult<OrderEntity> as a full generic Type for Gson deserialization of wrappers.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class OrderEntityUniResultTypeToken extends TypeToken<UniResult<OrderEntity>> {

}
