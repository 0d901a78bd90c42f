/*
 * Binds ResponseParser to String-keyed maps, so payloads stay generic Map<String,Object> values;
 * each override builds a fresh Gson type token for its shape.
 */
package com.bm.data.typetoken;

import java.lang.reflect.Type;
import java.util.Map;

public class MapResponseParser extends ResponseParser<Map<String,Object>>{
	
	@Override
	public Type resultMessageType() {
		return new MapResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new MapListTypeToken().getType();
	}

	@Override
	protected Type objectType() {
		return new MapTypeToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new MapUniResultTypeToken().getType();
	}
}
