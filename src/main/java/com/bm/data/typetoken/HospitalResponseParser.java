/*
 * Binds ResponseParser to Hospital: each override builds a fresh Gson type token, so every parse
 * method in ResponseParser reads Hospital payloads in its matching single, list or wrapper shape.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Hospital;

import java.lang.reflect.Type;

public class HospitalResponseParser extends ResponseParser<Hospital>{
	
	@Override
	public Type resultMessageType() {
		return new HospitalResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new HospitalListTypeToken().getType();
	}

	@Override
	protected Type objectType() {
		return new HospitalTypeToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new HospitalUniResultTypeToken().getType();
	}
}
