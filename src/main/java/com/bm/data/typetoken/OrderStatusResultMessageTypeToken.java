/*
 * Captures ResultMessage<OrderStatus> as a full generic Type so Gson keeps the OrderStatus payload
 * type intact.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderStatus;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class OrderStatusResultMessageTypeToken extends TypeToken<ResultMessage<OrderStatus>>{
	
}
