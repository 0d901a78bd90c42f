/*
 * Binds ResponseParser to OneTimeRevenue: each override builds a fresh Gson type token, so every
 * parse method in ResponseParser reads OneTimeRevenue payloads in its matching single, list or
 * wrapper shape.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.OneTimeRevenue;

import java.lang.reflect.Type;

public class OneTimeRevenueResponseParser extends ResponseParser<OneTimeRevenue>{

	@Override
	protected Type objectType() {
		return new OneTimeRevenueTypeToken().getType();
	}
	
	@Override
	public Type uniResultType() {
		return new OneTimeRevenueUniResultTypeToken().getType();
	}
	
	@Override
	public Type resultMessageType() {
		return new OneTimeRevenueResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new OneTimeRevenueListTypeToken().getType();
	}

}
