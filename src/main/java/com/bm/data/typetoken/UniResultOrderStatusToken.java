package com.bm.data.typetoken;

import com.bm.data.entity.OrderStatus;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

/**
 * Gson token for UniResult<OrderStatus>.
 */
class UniResultOrderStatusToken extends TypeToken<UniResult<OrderStatus>> {

}
