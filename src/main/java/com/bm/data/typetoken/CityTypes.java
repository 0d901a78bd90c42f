/*
 * Gives Gson the full generic types for City replies, whether wrapped in ResultMessage or
 * UniResult, listed, or bare. Each anonymous TypeToken subclass keeps the type arguments erasure
 * would lose.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.City;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Binds ResponseParser to City; every method returns the full type of a new token.
 */
public class CityTypes extends ResponseParser<City> {

	@Override
	public Type resultMessageType() {
		return new TypeToken<ResultMessage<City>>() {}.getType();
	}

	@Override
	public Type listType() {
		return new TypeToken<List<City>>() {}.getType();
	}

	/**
	 * Protected, so outside this package and ResponseParser's subclasses only the wrapped types
	 * are reachable.
	 */
	@Override
	protected Type objectType() {
		return new TypeToken<City>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<City>>() {}.getType();
	}
}
