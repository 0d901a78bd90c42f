/*
 * Binds the ReserveDetail-bounded GenericResponseParser to OrderEntity as an AndroidAnnotations
 * bean; each override builds a fresh Gson type token, so the inherited parse methods read
 * OrderEntity payloads in single, list or wrapper shape.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntity;

import java.lang.reflect.Type;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderEntityResponseParser extends GenericResponseParser<OrderEntity>{
	
	@Override
	public Type resultMessageType() {
		return new OrderEntityResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new OrderEntityListTypeToken().getType();
	}

	@Override
	protected Type objectType() {
		return new OrderEntityTypeToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new OrderEntityUniResultTypeToken().getType();
	}
}
