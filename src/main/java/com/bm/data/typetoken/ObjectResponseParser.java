/*
 * Binds ResponseParser to Object, leaving Gson to pick plain representations; each override
 * returns a fresh Gson token for the matching shape.
 */
package com.bm.data.typetoken;

import java.lang.reflect.Type;

public class ObjectResponseParser extends ResponseParser<Object>{
	
	@Override
	public Type resultMessageType() {
		return new ObjectResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new ObjectListTypeToken().getType();
	}

	@Override
	protected Type objectType() {
		return new ObjectTypeToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new ObjectUniResultTypeToken().getType();
	}
}
