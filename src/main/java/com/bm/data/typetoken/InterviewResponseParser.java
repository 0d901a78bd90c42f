/*
 * Binds ResponseParser to Interview: each override builds a fresh Gson type token, so every parse
 * method in ResponseParser reads Interview payloads in its matching single, list or wrapper shape.
 */
package com.bm.data.typetoken;

import com.bm.data.entity.Interview;

import java.lang.reflect.Type;

public class InterviewResponseParser extends ResponseParser<Interview>{
	
	@Override
	protected Type objectType() {
		return new InterviewTypeToken().getType();
	}

	@Override
	public Type uniResultType() {
		return new InterviewUniResultTypeToken().getType();
	}

	@Override
	public Type resultMessageType() {
		return new InterviewResultMessageTypeToken().getType();
	}

	@Override
	public Type listType() {
		return new InterviewListTypeToken().getType();
	}

}
