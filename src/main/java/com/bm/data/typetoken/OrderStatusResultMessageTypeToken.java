package com.bm.data.typetoken;

import com.bm.data.entity.OrderStatus;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

/**
 * Named subclass lets Gson see ResultMessage<OrderStatus> despite generic erasure.
 */
class OrderStatusResultMessageTypeToken extends TypeToken<ResultMessage<OrderStatus>>{
	
}
