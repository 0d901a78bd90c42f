/*
 * Binds ResponseParser to OrderStatus: each override builds a fresh Gson type token, so every
 * parse method in ResponseParser reads OrderStatus payloads in its matching single, list or
 * wrapper shape.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderStatus;

import java.lang.reflect.Type;

public class OrderStatusResponseParser extends ResponseParser<OrderStatus>{
	
	@Override
	public Type resultMessageType() {
		return new OrderStatusResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new OrderStatusListTypeToken().getType();
	}

	@Override
	protected Type objectType() {
		return new OrderStatusToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new UniResultOrderStatusToken().getType();
	}
}
