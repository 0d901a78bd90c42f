/*
 * Binds the ReserveDetail-bounded GenericResponseParser to OrderEntityExpert as an
 * AndroidAnnotations bean; each override builds a fresh Gson type token, so the inherited parse
 * methods read OrderEntityExpert payloads in single, list or wrapper shape.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OrderEntityExpert;

import java.lang.reflect.Type;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderEntityExpertResponseParser extends GenericResponseParser<OrderEntityExpert>{
	
	@Override
	public Type resultMessageType() {
		return new OrderEntityExpertResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new OrderEntityExpertListTypeToken().getType();
	}

	@Override
	protected Type objectType() {
		return new OrderEntityExpertTypeToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new OrderEntityExpertUniResultTypeToken().getType();
	}
}
