/*
 * Binds ResponseParser to Guide: each override builds a fresh Gson type token, so every parse
 * method in ResponseParser reads Guide payloads in its own shape.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Guide;

import java.lang.reflect.Type;

public class GuideResponseParser extends ResponseParser<Guide>{

	@Override
	protected Type objectType() {
		return new GuideTypeToken().getType();
	}
	
	@Override
	public Type uniResultType() {
		return new GuideUniResultTypeToken().getType();
	}
	
	@Override
	public Type resultMessageType() {
		return new GuideResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new GuideListTypeToken().getType();
	}

}
