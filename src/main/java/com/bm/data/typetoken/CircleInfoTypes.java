/*
 * Gives Gson the full generic types for CircleInfo replies, whether wrapped in ResultMessage or
 * UniResult, listed, or bare. Each anonymous TypeToken subclass keeps the type arguments erasure
 * would lose.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.CircleInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Binds ResponseParser to CircleInfo; every method returns the full type of a new token.
 */
public class CircleInfoTypes extends ResponseParser<CircleInfo> {

	@Override
	public Type resultMessageType() {
		return new TypeToken<ResultMessage<CircleInfo>>() {}.getType();
	}

	@Override
	public Type listType() {
		return new TypeToken<List<CircleInfo>>() {}.getType();
	}

	/**
	 * Protected, so outside this package and ResponseParser's subclasses only the wrapped types
	 * are reachable.
	 */
	@Override
	protected Type objectType() {
		return new TypeToken<CircleInfo>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<CircleInfo>>() {}.getType();
	}
}
