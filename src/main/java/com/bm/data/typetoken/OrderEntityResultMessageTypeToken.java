/*
 * Captures ResultMessage<OrderEntity> as a full generic Type so Gson keeps the OrderEntity payload
 * type.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntity;
import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class OrderEntityResultMessageTypeToken extends TypeToken<ResultMessage<OrderEntity>>{
	
}
