/*
 * Hands Gson the generic types for RecommendDoctor replies: inside ResultMessage, inside
 * UniResult, as a List, or bare. Each anonymous TypeToken subclass keeps the type arguments that
 * erasure would drop.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.RecommendDoctor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Binds ResponseParser to RecommendDoctor; every method returns the full type of a new token.
 */
public class RecommendDoctorTypes extends ResponseParser<RecommendDoctor> {

	@Override
	public Type resultMessageType() {
		return new TypeToken<ResultMessage<RecommendDoctor>>() {}.getType();
	}

	@Override
	public Type listType() {
		return new TypeToken<List<RecommendDoctor>>() {}.getType();
	}

	/**
	 * Protected, so outside this package and ResponseParser's subclasses only the wrapped types
	 * can be asked for.
	 */
	@Override
	protected Type objectType() {
		return new TypeToken<RecommendDoctor>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<RecommendDoctor>>() {}.getType();
	}
}
