/*
 * Binds ResponseParser to Drug: each override builds a fresh Gson type token, so every parse
 * method in ResponseParser reads Drug payloads in its own shape.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Drug;

import java.lang.reflect.Type;

public class DrugResponseParser extends ResponseParser<Drug>{

	@Override
	protected Type objectType() {
		return new DrugTypeToken().getType();
	}
	
	@Override
	public Type uniResultType() {
		return new DrugUniResultTypeToken().getType();
	}
	
	@Override
	public Type resultMessageType() {
		return new DrugResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new DrugListTypeToken().getType();
	}

}
