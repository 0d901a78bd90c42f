/*
 * Gives Gson the full generic types for DepartEntity replies, whether wrapped in ResultMessage or
 * UniResult, listed, or bare. Each anonymous TypeToken subclass keeps the type arguments erasure
 * would lose.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.DepartEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Binds ResponseParser to DepartEntity; every method returns the full type of a new token.
 */
public class DepartEntityTypes extends ResponseParser<DepartEntity> {

	@Override
	public Type resultMessageType() {
		return new TypeToken<ResultMessage<DepartEntity>>() {}.getType();
	}

	@Override
	public Type listType() {
		return new TypeToken<List<DepartEntity>>() {}.getType();
	}

	/**
	 * Protected, so outside this package and ResponseParser's subclasses only the wrapped types
	 * are reachable.
	 */
	@Override
	protected Type objectType() {
		return new TypeToken<DepartEntity>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<DepartEntity>>() {}.getType();
	}
}
